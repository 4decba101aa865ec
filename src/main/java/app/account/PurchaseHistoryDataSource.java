package app.account;

import android.app.Application;

import com.mivotor.lkjy.entities.PurchaseHistory;
import com.mivotor.lkjy.entities.PurchaseHistory.PurchaseRecord;
import com.mivotor.lkjy.entities.Resp;

import d.b.h0;
import d.w.j_2;
import d.w.n;

import app.network.ResultCallback;
import app.network.repository.PurchaseHistoryRepository;
import app.ui.paging.PositionalResponseSource;
import app.util.CollectionUtils;

import java.util.Collections;
import java.util.List;

public class PurchaseHistoryDataSource extends PositionalResponseSource<PurchaseRecord> {
    public PurchaseHistoryRepository purchaseRepository;
    public long userId;

    public PurchaseHistoryDataSource(Application application, int pageSize,
                                     j_2.e_2<PurchaseRecord> pagedCallback, long userId) {
        super(pageSize, pagedCallback);
        purchaseRepository = new PurchaseHistoryRepository(application);
        this.userId = userId;
    }

    @Override
    public void a(@h0 n.d_2 params, @h0 n.b<PurchaseRecord> callback) {
        purchaseRepository.getPurchaseHistory(userId, params.c, initialPageNumber(params), new ResultCallback<Resp<PurchaseHistory>>() {
            @Override
            public void onSuccess(Resp<PurchaseHistory> result) {
                PurchaseHistory data = result.getData();
                if (data == null || CollectionUtils.isEmpty(data.getRecords())) {
                    callback.a(Collections.emptyList(), params.a, 0);
                    return;
                }

                List<PurchaseRecord> records = data.getRecords();
                callback.a(records, params.a, nextPosition(records.size(), params.a, data.getCount()));
            }

            @Override
            public void onError(Resp error) {
                publishResponse(error);
            }
        });
    }

    @Override
    public void a(@h0 n.g_2 params, @h0 n.e_2<PurchaseRecord> callback) {
        purchaseRepository.getPurchaseHistory(userId, params.b, rangePageNumber(params), new ResultCallback<Resp<PurchaseHistory>>() {
            @Override
            public void onSuccess(Resp<PurchaseHistory> result) {
                PurchaseHistory data = result.getData();
                if (data == null || CollectionUtils.isEmpty(data.getRecords())) {
                    callback.a(Collections.emptyList());
                    return;
                }

                callback.a(data.getRecords());
            }

            @Override
            public void onError(Resp error) {
                publishResponse(error);
            }
        });
    }

}
