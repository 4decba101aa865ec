/*
 * Collects a contact and feedback text from a signed-in user and sends them. Both fields share one
 * after-text-changed handler, which shows the content length and enables Submit only while both
 * fields are non-empty. On submit the stored user is read again and the fields are re-checked. A
 * FeedbackBody with the user id, contact and content then goes to FeedbackRepository, whose
 * callback only shows a toast.
 */
package com.mivotor.lkjy.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.mivotor.lkjy.R;
import com.mivotor.lkjy.entities.FeedbackBody;
import com.mivotor.lkjy.entities.Resp;
import com.mivotor.lkjy.entities.User;

import androidx.annotation.Nullable;

import app.ui.paging.BaseActivity;
import app.catalog.UserStore;
import app.util.CollectionUtils;
import app.util.ToastUtils;
import app.network.ResultCallback;
import app.network.repository.FeedbackRepository;

import org.jetbrains.annotations.NotNull;

public class CustomerServiceActivity extends BaseActivity {

    @BindView(R.id.etContact)
    public EditText etContact;

    @BindView(R.id.etContent)
    public EditText etContent;

    @BindView(R.id.tvCountText)
    public TextView tvCountText;

    @BindView(R.id.btnSubmit)
    public Button btnSubmit;

    @OnClick({R.id.btnSubmit})
    public void onClick(View view) {
        // The user is read from UserStore on each click, so signing out while the screen is open
        // stops submit at this check.
        User user = UserStore.loadUser(this);
        if (user == null) {
            ToastUtils.showToast(this, "您尚未登录");
            return;
        }
        // Both fields are checked again at submit time. Contact is checked first, so with both
        // empty only the contact prompt shows.
        if (CollectionUtils.isEmpty(etContact.getText().toString())) {
            ToastUtils.showToast(this, "请输入联系方式");
            return;
        }
        if (CollectionUtils.isEmpty(etContent.getText().toString())) {
            ToastUtils.showToast(this, "请输入反馈内容");
            return;
        }

        FeedbackBody feedback = new FeedbackBody();
        feedback.setUserId(user.getId());
        feedback.setContact(etContact.getText().toString());
        feedback.setContent(etContent.getText().toString());
        FeedbackRepository repository = new FeedbackRepository(getApplication());
        ResultCallback<Resp> callback = new ResultCallback<Resp>() {
            @Override
            public void onSuccess(@NotNull Resp response) {
                // Success only shows a toast; the fields keep their text and the screen stays
                // open.
                ToastUtils.showToast(self, "反馈成功");
            }

            @Override
            public void onError(Resp resp) {
                ToastUtils.showToast(self, "反馈失败");
            }
        };
        repository.sendFeedback(feedback, callback);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.customer_service_activity);
    }

    public static void start(Activity activity) {
        if (activity == null) {
            return;
        }
        activity.startActivity(new Intent(activity, CustomerServiceActivity.class));
    }

    @OnTextChanged(value = {R.id.etContact, R.id.etContent}, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onTextChanged(Editable s) {
        // The count always shows etContent's length, even when the change came from etContact.
        // With 12 characters of content, typing in the contact field leaves the count at 12.
        tvCountText.setText(getString(R.string.feedback_text_length, etContent.getText().length()));
        btnSubmit.setEnabled(CollectionUtils.isNotEmpty(etContent.getText().toString()) &&
                CollectionUtils.isNotEmpty(etContact.getText().toString()));
    }
}
