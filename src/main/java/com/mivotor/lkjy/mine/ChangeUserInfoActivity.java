/*
 * Lets a signed-in user change avatar and nickname, then save both. onCreate shows the stored user
 * and observes UserStore, routing each user through applyUser, which fills the views and replaces
 * the user field. The avatar and nickname dialogs report choices through callbacks that change
 * that User object only in memory. The save action sends its id, nickname and avatar through
 * UserInfoUpdateRepository and, on success, stores the user and finishes. An avatar string is
 * either a decimal index into AvatarResources.AVATARS or another value passed to
 * AvatarImageLoader.
 */
package com.mivotor.lkjy.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivotor.lkjy.R;
import com.mivotor.lkjy.entities.Resp;
import com.mivotor.lkjy.entities.User;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.paging.BaseActivity;
import app.ui.paging.BaseDialogFragment;
import app.ui.paging.BaseListAdapter;
import app.ui.paging.BaseViewHolder;
import app.network.ResultCallback;
import app.network.repository.UserInfoUpdateRepository;
import app.catalog.UserStore;
import app.util.AvatarResources;
import app.util.AvatarImageLoader;
import app.util.DimenUtils;
import app.util.SimpleTextWatcher;
import app.util.ToastUtils;

import java.util.List;

public class ChangeUserInfoActivity extends BaseActivity {

    @BindView(R.id.actionBtn)
    public ImageButton actionBtn;

    @BindView(R.id.ivAvatar)
    public ImageView ivAvatar;

    @BindView(R.id.llAvatar)
    public LinearLayout llAvatar;

    @BindView(R.id.tvNickname)
    public TextView tvNickname;

    @BindView(R.id.llNickname)
    public LinearLayout llNickname;

    @BindView(R.id.textActionBtn)
    public TextView textActionBtn;

    /**
     * Null until applyUser gets a non-null user; while it is null, onClick only shows a toast. The
     * dialog callbacks change this same object, and saveUserInfo sends and stores it.
     */
    public User user;

    /**
     * Position in AvatarResources.AVATARS. It stays 0 when the stored avatar is no position in that list.
     */
    public int avatarIndex = 0;

    @OnClick({R.id.llAvatar, R.id.llNickname, R.id.textActionBtn})
    public void onClick(View view) {
        // Signed out, there is no user to edit or save.
        if (user == null) {
            ToastUtils.showToast(this, "请登录后在操作");
            return;
        }
        switch (view.getId()) {
            case R.id.llAvatar:
                // The picker opens with the current avatarIndex highlighted. A negative position
                // is ignored. Otherwise the position picks the image and is stored as the avatar
                // string: position 3 shows AVATARS.get(3) and sets avatar "3", which applyUser
                // later parses back to index 3.
                new AvatarDialog()
                        .setCallback((index, value) -> {
                            if (index >= 0) {
                                avatarIndex = index;
                                int image = AvatarResources.AVATARS.get(avatarIndex);
                                AvatarImageLoader.loadAvatar(ivAvatar, image);
                                user.setAvatar(String.valueOf(avatarIndex));
                            }
                        })
                        .setSelectedIndex(avatarIndex)
                        .show(getSupportFragmentManager(), "avatar");
                break;
            case R.id.llNickname:
                // The dialog starts from the nickname now shown, which may already be an unsaved
                // edit. Its callback changes only the label and the in-memory user; nothing
                // reaches the server or UserStore until the save action.
                new NicknameDialog()
                        .setInitialNickname(tvNickname.getText().toString())
                        .setCallback(nickname -> {
                            tvNickname.setText(nickname);
                            user.setNickname(nickname);
                        })
                        .show(getSupportFragmentManager(), "nickname");
                break;
            case R.id.textActionBtn:
                saveUserInfo();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.change_userinfo_activity);

        // The stored user is shown at once. Each later value UserStore delivers to this observer
        // also goes through applyUser, replacing the user field along with the views.
        applyUser(UserStore.loadUser(this));
        UserStore.getInstance().observe(this, this::applyUser);
        textActionBtn.setText(R.string.save);
    }

    public static void start(Activity activity) {
        if (activity == null) {
            return;
        }
        activity.startActivity(new Intent(activity, ChangeUserInfoActivity.class));
    }

    /**
     * A null user leaves the views and the user field as they were and only shows a toast.
     */
    private void applyUser(@Nullable User user) {
        if (user == null) {
            ToastUtils.showToast(this, "请登录后在操作");
            return;
        }
        try {
            // A numeric avatar is an index into the built-in avatar list
            int index = Integer.parseInt(user.getAvatar());
            int image = AvatarResources.AVATARS.get(index);
            avatarIndex = index;
            ivAvatar.setImageResource(image);
        } catch (Exception e) {
            AvatarImageLoader.loadAvatar(ivAvatar, user.getAvatar());
        }
        tvNickname.setText(user.getNickname());
        this.user = user;
    }

    /**
     * The id, nickname and avatar are read once when the request is built, but onSuccess stores
     * the user object as it is when the reply arrives.
     */
    private void saveUserInfo() {
        UserInfoUpdateRepository repository = new UserInfoUpdateRepository(getApplication());
        long id = user.getId();
        String nickname = user.getNickname();
        String avatar = user.getAvatar();
        ResultCallback<Resp> callback = new ResultCallback<Resp>() {
            @Override
            public void onSuccess(@NonNull Resp response) {
                ToastUtils.showToast(self, "保存成功");
                // Only a successful reply writes the user to UserStore and closes the screen. On
                // error the edits stay in memory and the save can be tried again.
                UserStore.saveUser(self, user);
                finish();
            }

            @Override
            public void onError(Resp resp) {
                ToastUtils.showToast(self, "保存失败：" + resp.getMessage());
            }
        };

        repository.updateUserInfo(id, nickname, avatar, callback);
    }

    /**
     * Picker over AvatarResources.AVATARS. Send reports the adapter's selected position and value;
     * Cancel reports nothing.
     */
    public static class AvatarDialog extends BaseDialogFragment {

        @BindView(R.id.rvAvatars)
        public RecyclerView rvAvatars;

        @BindView(R.id.btnCancel)
        public Button btnCancel;

        @BindView(R.id.btnSend)
        public Button btnSend;

        /**
         * May be null, in which case Send only closes the dialog.
         */
        public AvatarSelectListener callback;

        /**
         * Must be set before the view is created, because onViewCreated reads it to build the
         * adapter.
         */
        public int selectedIndex;

        public AvatarAdapter adapter;


        @OnClick({R.id.btnCancel, R.id.btnSend})
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.btnCancel:
                    dismiss();
                    break;
                case R.id.btnSend:
                    if (callback != null) {
                        // If no avatar was tapped, the position is still the preselected index but
                        // the value is null, because only a tap sets selectedValue.
                        callback.onAvatarSelected(adapter.getSelectedPosition(),
                                adapter.getSelectedValue());
                    }
                    dismiss();
                    break;
            }
        }

        public AvatarDialog setCallback(AvatarSelectListener callback) {
            this.callback = callback;
            return this;
        }

        public AvatarDialog setSelectedIndex(int selectedIndex) {
            this.selectedIndex = selectedIndex;
            return this;
        }

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            return inflater.inflate(R.layout.change_avatar_dialog, container, false);
        }

        @Override
        public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);

            // A new adapter is built each time the view is created, starting from selectedIndex
            // rather than from any earlier tap.
            adapter = new AvatarAdapter(selectedIndex);
            adapter.setItems(AvatarResources.AVATARS);
            rvAvatars.setAdapter(adapter);

            // 24 dp converted to pixels with the display density, e.g. 48 px at density 2.0.
            int spacing = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 24,
                    getResources().getDisplayMetrics());

            rvAvatars.addItemDecoration(DimenUtils.createGridSpacingDecoration(AvatarResources.AVATARS.size(), spacing));
        }
    }

    /**
     * position is an index into AvatarResources.AVATARS; value is that entry as a decimal string,
     * or null when nothing was tapped.
     */
    public interface AvatarSelectListener {
        void onAvatarSelected(int position, String value);
    }

    /**
     * Shows the AVATARS entries as drawable ids and keeps one selected position, which starts at
     * the preselected index. A tap clears the old item through a payload and marks the new one
     * directly.
     */
    public static class AvatarAdapter extends BaseListAdapter<Integer, AvatarViewHolder> {

        public int selectedPosition;

        /**
         * Null until the first tap; after that it holds the tapped item's resource id as a decimal
         * string.
         */
        public String selectedValue;

        public AvatarAdapter(int selectedPosition) {
            this.selectedPosition = selectedPosition;
        }

        public int getSelectedPosition() {
            return selectedPosition;
        }

        public String getSelectedValue() {
            return selectedValue;
        }

        @Override
        public void onBindViewHolder(@NonNull AvatarViewHolder holder, int position, @NonNull List<Object> payloads) {
            super.onBindViewHolder(holder, position, payloads);
            // With no payload this returns after the super call. With a payload only the selection
            // flag changes; the image and click listener are not reset.
            if (payloads.isEmpty()) {
                return;
            }
            // The payload carries the item's new selection state
            boolean selected = (boolean) payloads.get(0);
            holder.ibAvatar.setSelected(selected);
        }

        @NonNull
        @Override
        public AvatarViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new AvatarViewHolder(R.layout.change_avatar_item, parent);
        }

        @Override
        public void onBindViewHolder(@NonNull AvatarViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);

            holder.ibAvatar.setImageResource(getItems().get(position));
            holder.ibAvatar.setSelected(position == selectedPosition);

            // Trace: with position 2 selected, tapping item 5 sends payload false to item 2 to
            // clear it, sets selectedPosition to 5 and selectedValue to item 5's id, and
            // highlights item 5 directly. Tapping the selected item skips the notify.
            holder.ibAvatar.setOnClickListener(v -> {
                if (selectedPosition != position) {
                    notifyItemChanged(selectedPosition, false);
                }
                selectedPosition = position;
                selectedValue = String.valueOf(getItems().get(position));
                holder.ibAvatar.setSelected(true);
            });
        }
    }

    public static class AvatarViewHolder extends BaseViewHolder<Integer> {

        @BindView(R.id.ibAvatar)
        public ImageButton ibAvatar;

        public AvatarViewHolder(int layoutId, @NonNull ViewGroup parent) {
            super(layoutId, parent);
        }

        /**
         * Left empty because the image, selection state and click handling are all set in
         * AvatarAdapter.onBindViewHolder.
         */
        @Override
        public void bind(Integer item, int position) {

        }
    }

    /**
     * Edits the nickname in an EditText. Send passes the text to the callback and closes; Cancel
     * closes without a callback. Both hide the keyboard.
     */
    public static class NicknameDialog extends BaseDialogFragment {

        @BindView(R.id.etNickname)
        public EditText etNickname;

        @BindView(R.id.btnCancel)
        public Button btnCancel;

        @BindView(R.id.btnSend)
        public Button btnSend;

        public NicknameListener callback;

        /**
         * Must be set before the view is created; onViewCreated puts it in the field and uses its
         * length to place the cursor.
         */
        public String initialNickname;

        @OnClick({R.id.btnCancel, R.id.btnSend})
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.btnCancel:
                    DimenUtils.hideKeyboard(etNickname);
                    dismiss();
                    break;
                case R.id.btnSend:
                    // Once the dialog is detached from its activity, Send only closes it, without
                    // calling back or hiding the keyboard.
                    if (getActivity() == null) {
                        dismiss();
                        return;
                    }
                    if (callback != null) {
                        callback.onNicknameSubmitted(etNickname.getText().toString());
                    }
                    DimenUtils.hideKeyboard(etNickname);
                    dismiss();
                    break;
            }
        }

        public NicknameDialog setCallback(NicknameListener callback) {
            this.callback = callback;
            return this;
        }

        public NicknameDialog setInitialNickname(String initialNickname) {
            this.initialNickname = initialNickname;
            return this;
        }

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            return inflater.inflate(R.layout.change_nickname_dialog, container, false);
        }

        @Override
        public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            if (getView() == null) {
                return;
            }
            etNickname.setText(initialNickname);
            // Puts the cursor at the end of the text, e.g. offset 3 for "Tom".
            etNickname.setSelection(initialNickname.length());

            // Send stays disabled until the text changes, so the prefilled nickname can't be sent
            // unchanged.
            btnSend.setEnabled(false);
            etNickname.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    // Only allow sending a non-blank nickname that differs from the current one
                    User user = UserStore.loadUser(etNickname.getContext());
                    if (user == null || s.toString().trim().length() == 0) {
                        btnSend.setEnabled(false);
                    } else {
                        // The blank check trims, but this comparison doesn't. It compares against
                        // the nickname stored in UserStore, not initialNickname: with "Tom"
                        // stored, "Tom " enables Send.
                        btnSend.setEnabled(!s.toString().equals(user.getNickname()));
                    }
                }
            });

            DimenUtils.showKeyboard(etNickname);
            if (getDialog() != null) {
                // Touches outside the dialog don't close it.
                getDialog().setCanceledOnTouchOutside(false);
            }
        }
    }

    public interface NicknameListener {
        void onNicknameSubmitted(String nickname);
    }
}
