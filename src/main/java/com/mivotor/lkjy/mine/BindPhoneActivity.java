/*
 * First step of phone binding. The user types an 11-digit number, and the button asks
 * TokenRepository to send an SMS code to it. On success BindingPhoneSmsActivity is opened for a
 * result. When that screen reports RESULT_OK through onActivityResult, this activity finishes too,
 * so the user lands back on the screen that opened it.
 */
package com.mivotor.lkjy.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivotor.lkjy.R;
import com.mivotor.lkjy.entities.Resp;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.account.TokenRepository;
import app.network.ResultCallback;
import app.ui.paging.BaseActivity;
import app.util.SimpleTextWatcher;
import app.util.ToastUtils;

public class BindPhoneActivity extends BaseActivity {

    @BindView(R.id.etPhone)
    public EditText etPhone;
    @BindView(R.id.btnNextStep)
    public Button btnNextStep;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the SMS screen's OK result closes this page. Any other result leaves the number
        // here for another try.
        if (requestCode == BindingPhoneSmsActivity.REQUEST_CODE && RESULT_OK == resultCode) {
            finish();
        }
    }

    @OnClick(R.id.btnNextStep)
    public void onClick(View view) {
        // The button stays disabled while the request is in flight, so a second tap cannot send a
        // second code. Both callbacks re-enable it.
        view.setEnabled(false);

        TokenRepository repository = new TokenRepository(getApplication());
        repository.sendSmsCode(etPhone.getText().toString(), new ResultCallback<Resp<String>>() {
            @Override
            public void onSuccess(@NonNull Resp<String> resp) {
                BindingPhoneSmsActivity.start(self, etPhone.getText().toString());
                view.setEnabled(true);
            }

            @Override
            public void onError(Resp resp) {
                ToastUtils.show(self, resp.getMessage() );
                view.setEnabled(true);
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bind_phone_activity);

        // The button starts disabled, and the watcher below enables it only at exactly 11
        // characters. For example, 10 characters keeps it off, 11 turns it on, and 12 turns it off
        // again.
        btnNextStep.setEnabled(false);

        etPhone.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                btnNextStep.setEnabled(s.length() == 11);
            }
        });
    }

    public static void start(Activity activity) {
        if (activity == null) return;
        activity.startActivity(new Intent(activity, BindPhoneActivity.class));
    }
}
