/*
 * Shows a dialog that fills its parent window, where the user edits name, gender, birth year and
 * avatar, then hands a new UserData to the parent PersonalFragment. newInstance copies the four
 * fields into the arguments, and onViewCreated rebuilds a UserData from them and fills the inputs.
 * It also wires the gender and avatar pickers, which keep their choice in mCurrentGenderChosen and
 * mCurrentAvatarChosen and redraw themselves on each click. onResume stretches the window in both
 * directions. The submit button checks the two text fields, clamps both choices, builds the new
 * UserData, passes it to the parent and dismisses the dialog.
 */
package com.brivaza.mangareader.us.ui.personal;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.brivaza.mangareader.us.R;
import com.brivaza.mangareader.us.constants.DataConstants;
import com.brivaza.mangareader.us.data.model.local.UserData;
import com.brivaza.mangareader.us.utils.FontUtils;
import com.brivaza.mangareader.us.utils.ToastUtils;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class UpdateInfoDialog extends DialogFragment {

    private Context mContext;

    private UserData mUserData;
    private EditText mUserEdt;
    private RadioButton mMaleSelect;
    private RadioButton mFemaleSelect;
    private EditText mBirthEdt;
    private ImageView mAvatar_1;
    private ImageView mAvatar_2;
    private ImageView mAvatar_3;
    private ImageView mAvatar_4;
    private LinearLayout mSubmitBtn;

    /**
     * Avatar drawables by index. The stored avatar value is a position in this array and in
     * mImageViewList, which lists the four image views in the same order.
     */
    private int[] mAvatarList = new int[] {
            R.drawable.avatar_songoku,
            R.drawable.avatar_luffy,
            R.drawable.avatar_nami,
            R.drawable.avatar_sizuka
    };

    private List<ImageView> mImageViewList;
    /**
     * Index into mAvatarList. A stored value outside 0..3 can sit here until submitUserInfo resets
     * it to 0.
     */
    private int mCurrentAvatarChosen;
    private int mCurrentGenderChosen;


    /**
     * userData goes in the arguments, so a dialog the system recreates reads it back in
     * onViewCreated.
     */
    public static UpdateInfoDialog newInstance(UserData userData) {
        UpdateInfoDialog fragment = new UpdateInfoDialog();

        Bundle args = new Bundle();
        args.putString("userName", userData.getUserName());
        args.putInt("birthYear", userData.getBirthYear());
        args.putInt("gender", userData.getGender());
        args.putInt("avatar", userData.getAvatar());
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_update_info, container);

        // The clear background lets the layout's own shape show. requestFeature has to run before
        // the dialog window gets its content, which DialogFragment attaches after this method
        // returns.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }

        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mContext = view.getContext();
        // requireArguments throws if the dialog was built without newInstance, because only that
        // factory sets arguments.
        Bundle args = requireArguments();
        mUserData = new UserData(args.getString("userName"), args.getInt("birthYear"), args.getInt("gender"), args.getInt("avatar"));

        mUserEdt = view.findViewById(R.id.about_us_name_edt);
        mMaleSelect = view.findViewById(R.id.about_us_gender_select_male);
        mFemaleSelect = view.findViewById(R.id.about_us_gender_select_female);
        mBirthEdt = view.findViewById(R.id.about_us_birth_edt);
        mAvatar_1 = view.findViewById(R.id.about_us_avatar_image_1);
        mAvatar_2 = view.findViewById(R.id.about_us_avatar_image_2);
        mAvatar_3 = view.findViewById(R.id.about_us_avatar_image_3);
        mAvatar_4 = view.findViewById(R.id.about_us_avatar_image_4);
        mSubmitBtn = view.findViewById(R.id.submit_info_area);

        mImageViewList = Arrays.asList(mAvatar_1, mAvatar_2, mAvatar_3, mAvatar_4);

        setForFont(view);

        // The default name and the default birth year are not copied into the inputs, so those
        // fields start empty until the user types.
        if (!mUserData.getUserName().equals(DataConstants.USER_INFORMATION_NAME_DEFAULT)) {
            mUserEdt.setText(mUserData.getUserName());
        }

        if (mUserData.getBirthYear() != DataConstants.USER_INFORMATION_BIRTH_DEFAULT) {
            mBirthEdt.setText(mUserData.getBirthYear() + "");
        }

        mCurrentGenderChosen = mUserData.getGender();

        // Both pickers are drawn once here from the stored values. Later clicks change the current
        // fields and redraw.
        setForGenderChosen();

        mCurrentAvatarChosen = mUserData.getAvatar();

        setForAvatarChosen();

        mSubmitBtn.setOnClickListener(v -> submitUserInfo());
    }

    @Override
    public void onResume() {
        super.onResume();

        // This runs on every resume, so the size still holds when the dialog comes back. Either
        // requireNonNull throws if the dialog or its window is gone.
        WindowManager.LayoutParams params = Objects.requireNonNull(Objects.requireNonNull(getDialog()).getWindow()).getAttributes();

        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;

        Objects.requireNonNull(getDialog().getWindow()).setAttributes(params);
    }

    private void setForFont(View view) {
        FontUtils.setFontBold(view.findViewById(R.id.about_us_name_title_tv), mContext.getAssets());
        FontUtils.setFontBold(view.findViewById(R.id.about_us_gender_title_tv), mContext.getAssets());
        FontUtils.setFontBold(view.findViewById(R.id.about_us_birth_title_tv), mContext.getAssets());
        FontUtils.setFontBold(view.findViewById(R.id.about_us_avatar_title_tv), mContext.getAssets());

        FontUtils.setFontBold(view.findViewById(R.id.submit_info_tv), mContext.getAssets());
    }

    private void setForGenderChosen() {
        // Only the male constant draws male as selected. Every other value, including an unknown
        // one, draws female, which matches the clamp in submitUserInfo.
        if (mCurrentGenderChosen == DataConstants.USER_INFORMATION_GENDER_MALE) {
            mMaleSelect.setBackgroundResource(R.drawable.bg_male_button_select);
            mMaleSelect.setTextColor(mContext.getColor(R.color.whiteTotally));

            mFemaleSelect.setBackgroundResource(R.drawable.bg_female_button_unselect);
            mFemaleSelect.setTextColor(mContext.getColor(R.color.colorDisabled));
        } else {
            mMaleSelect.setBackgroundResource(R.drawable.bg_male_button_unselect);
            mMaleSelect.setTextColor(mContext.getColor(R.color.colorDisabled));

            mFemaleSelect.setBackgroundResource(R.drawable.bg_female_button_select);
            mFemaleSelect.setTextColor(mContext.getColor(R.color.whiteTotally));
        }

        // Both listeners are set again on every redraw, and each one replaces the one before. A
        // click on the button that is already chosen does nothing.
        mMaleSelect.setOnClickListener(v -> {
            if (mCurrentGenderChosen != DataConstants.USER_INFORMATION_GENDER_MALE) {
                mCurrentGenderChosen = DataConstants.USER_INFORMATION_GENDER_MALE;
                setForGenderChosen();
            }
        });

        mFemaleSelect.setOnClickListener(v -> {
            if (mCurrentGenderChosen != DataConstants.USER_INFORMATION_GENDER_FEMALE) {
                mCurrentGenderChosen = DataConstants.USER_INFORMATION_GENDER_FEMALE;
                setForGenderChosen();
            }
        });
    }

    private void setForAvatarChosen() {
        // Example: with mCurrentAvatarChosen 2, the third image gets alpha 1 and the selection
        // frame, while the other three fade to 0.4. A value outside 0..3 leaves all four faded.
        for (int i = 0; i < mImageViewList.size(); i++) {
            ImageView image = mImageViewList.get(i);
            if (i == mCurrentAvatarChosen) {
                image.setAlpha(1.0f);
                image.setForeground(mContext.getDrawable(R.drawable.bg_selected_avatar));
            } else {
                image.setAlpha(0.4f);
                image.setForeground(null);
            }

            image.setImageDrawable(mContext.getDrawable(mAvatarList[i]));

            image.setOnClickListener(v -> {
                // indexOf recovers the image's position in the list, which equals i, because the
                // lambda captures only the view.
                int index = mImageViewList.indexOf(image);
                if (index != mCurrentAvatarChosen) {
                    mCurrentAvatarChosen = index;
                    setForAvatarChosen();
                }
            });
        }
    }

    private void submitUserInfo() {
        // The name is trimmed, so input made only of spaces counts as empty and is rejected.
        String userName = mUserEdt.getText().toString().trim();

        if (userName.length() == 0) {
            ToastUtils.showMessageShort(mContext, getString(R.string.please_input_user_name));
            mUserEdt.requestFocus();
            return;
        }

        String birthYearStr = mBirthEdt.getText().toString().trim();

        int birthYear;

        // parseInt fails on empty text, non-digits and values outside int range, for example "abc"
        // or "". Any such failure shows a toast and keeps the dialog open. Input such as " 1995 "
        // is trimmed first and parses to 1995.
        try {
            birthYear = Integer.parseInt(birthYearStr);
        } catch (Exception e) {
            ToastUtils.showMessageShort(mContext, getString(R.string.please_input_birth_year));
            mBirthEdt.requestFocus();
            return;
        }

        // Gender is forced into 0 or 1 and the avatar into 0..3 before saving. Any gender but 0 is
        // shown as female, so that is what is saved.
        if (mCurrentGenderChosen != DataConstants.USER_INFORMATION_GENDER_FEMALE && mCurrentGenderChosen != DataConstants.USER_INFORMATION_GENDER_MALE)
            mCurrentGenderChosen = DataConstants.USER_INFORMATION_GENDER_FEMALE;

        if (mCurrentAvatarChosen < 0 || mCurrentAvatarChosen >= mAvatarList.length) {
            mCurrentAvatarChosen = 0;
        }

        // The call below needs the dialog to be shown as a child of PersonalFragment. With no
        // parent, requireNonNull throws, and a parent of another type fails the cast, both before
        // dismiss is reached.
        mUserData = new UserData(userName, birthYear, mCurrentGenderChosen, mCurrentAvatarChosen);

        ((PersonalFragment)Objects.requireNonNull(getParentFragment())).updateUserData(mUserData);

        Objects.requireNonNull(getDialog()).dismiss();
    }
}
