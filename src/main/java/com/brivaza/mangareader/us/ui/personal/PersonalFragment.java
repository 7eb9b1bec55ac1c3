/*
 * Fills the personal screen with the stored user profile and wires its options. onCreate keeps the
 * host MainActivity and registers this fragment as the view model's navigator. onViewCreated then
 * takes the binding and applies fonts, fills the profile header and sets the click handlers, in
 * that order. The view model reads the profile from local storage and saves edits to it;
 * updateUserData saves a new profile and redraws the header. Four collapsible sections are each
 * driven by a boolean flag that setForOpenCloseTab reads and that their header clicks flip.
 */
package com.brivaza.mangareader.us.ui.personal;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.brivaza.mangareader.us.R;
import com.brivaza.mangareader.us.constants.DataConstants;
import com.brivaza.mangareader.us.data.model.local.UserData;
import com.brivaza.mangareader.us.databinding.FragmentAboutUsBinding;
import com.brivaza.mangareader.us.ui.base.BaseFragment;
import com.brivaza.mangareader.us.ui.main.MainActivity;
import com.brivaza.mangareader.us.utils.FontUtils;
import com.brivaza.mangareader.us.utils.ToastUtils;

public class PersonalFragment extends BaseFragment<FragmentAboutUsBinding, PersonalViewModel>
		implements PersonalNavigator {
	/**
	 * Assigned in onViewCreated; every helper reaches its views through it, so none of them may
	 * run before that assignment.
	 */
	private FragmentAboutUsBinding mFragmentAboutUsBinding;
	/**
	 * Cached by getViewModel; onCreate dereferences it to register the navigator, so it must
	 * already be set when onCreate runs.
	 */
	private PersonalViewModel mPersonalViewModel;
	/**
	 * Set through newInstance and again in onCreate; fonts, strings and drawables all go through it,
	 * so it must be non-null before onViewCreated.
	 */
	private MainActivity mActivity;

	/**
	 * A stored avatar index selects the entry at that position, so reordering or removing entries
	 * changes which picture existing profiles show.
	 */
	private int[] mAvatarList = {R.drawable.avatar_songoku, R.drawable.avatar_luffy, R.drawable.avatar_nami, R.drawable.avatar_sizuka};
	/**
	 * Profile last loaded from local storage or handed to updateUserData; startEditUserInfo gives
	 * this copy to the edit dialog.
	 */
	private UserData mUserData;

	/**
	 * One open/closed flag per collapsible section; setForClick resets them so that only the
	 * suggestion section starts open.
	 */
	private boolean mIsShowAboutApp = false, mIsShowSuggestApp = false, mIsShowFeatureApp = false,
			mIsShowTipTrick = false;

	@Override
	public int getBindingVariable() {
		return 0;
	}

	@Override
	public int getLayoutId() {
		// The base class inflates this layout, and it must be the one that generates
		// FragmentAboutUsBinding.
		return R.layout.fragment_about_us;
	}

	@Override
	public PersonalViewModel getViewModel() {
		// Returns the view model scoped to this fragment, creating it on first request; the field
		// assignment is a side effect that onCreate and setForUserData depend on.
		mPersonalViewModel = ViewModelProviders.of(this).get(PersonalViewModel.class);
		return mPersonalViewModel;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requireActivity throws when the fragment is not attached, and the cast fails unless the
		// host is a MainActivity. It overwrites the reference from newInstance, so a fragment the
		// system rebuilt with the public constructor still gets one.
		mActivity = (MainActivity) requireActivity();
		mPersonalViewModel.setNavigator(this);
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// The binding must be taken before the helpers below, since each of them dereferences it.
		mFragmentAboutUsBinding = getViewDataBinding();

		subscribeToLiveData();
		setForFont();
		setForUserData();
		setForClick();
	}

	/**
	 * The framework recreates fragments through this no-argument constructor, so it must stay
	 * public and empty.
	 */
	public PersonalFragment() {
	}

	private void setActivity(MainActivity activity) {
		this.mActivity = activity;
	}

	/**
	 * The way the app gets an instance; the system recreates one with the public constructor.
	 */
	public static PersonalFragment newInstance(MainActivity activity) {
		PersonalFragment personalFragment = new PersonalFragment();
		// This reference only lasts until onCreate replaces it with the attached activity.
		personalFragment.setActivity(activity);
		// The arguments bundle is empty; nothing is read back from it.
		Bundle args = new Bundle();
		personalFragment.setArguments(args);
		return personalFragment;
	}

	private void setForFont() {
		// Each text view gets the regular or the bold typeface loaded from the activity's assets;
		// views that are not listed keep the layout's font.
		FontUtils.setFont(mFragmentAboutUsBinding.headerAboutUsSloganTv, mActivity.getAssets());
		FontUtils.setFontBold(mFragmentAboutUsBinding.headerAboutUsTitleTv, mActivity.getAssets());
		FontUtils.setFontBold(mFragmentAboutUsBinding.headUserInfoNameTv, mActivity.getAssets());
		FontUtils.setFont(mFragmentAboutUsBinding.headUserInfoBirthTv, mActivity.getAssets());
		FontUtils.setFont(mFragmentAboutUsBinding.headUserInfoSexTv, mActivity.getAssets());

		FontUtils.setFontBold(mFragmentAboutUsBinding.optionAboutUsTv, mActivity.getAssets());
		FontUtils.setFontBold(mFragmentAboutUsBinding.optionAppSuggestionOtherAppsTv, mActivity.getAssets());
		FontUtils.setFontBold(mFragmentAboutUsBinding.optionFeecbackAppTv, mActivity.getAssets());
		FontUtils.setFontBold(mFragmentAboutUsBinding.optionPolicyAppTv, mActivity.getAssets());
		FontUtils.setFontBold(mFragmentAboutUsBinding.optionRatingAppTv, mActivity.getAssets());
		FontUtils.setFontBold(mFragmentAboutUsBinding.optionShareAppTv, mActivity.getAssets());

		FontUtils.setFont(mFragmentAboutUsBinding.optionAppSuggestion1Tv, mActivity.getAssets());
		FontUtils.setFont(mFragmentAboutUsBinding.optionAppSuggestion2Tv, mActivity.getAssets());
		FontUtils.setFont(mFragmentAboutUsBinding.optionAppSuggestion3Tv, mActivity.getAssets());

		FontUtils.setFont(mFragmentAboutUsBinding.headUserInfoAddInfoTv, mActivity.getAssets());

		FontUtils.setFont(mFragmentAboutUsBinding.optionAboutUsNameAppTitleTv, mActivity.getAssets());
		FontUtils.setFont(mFragmentAboutUsBinding.optionAboutUsDevelopAppTitleTv, mActivity.getAssets());
		FontUtils.setFont(mFragmentAboutUsBinding.optionAboutUsGuidelineTv, mActivity.getAssets());
		FontUtils.setFont(mFragmentAboutUsBinding.optionAboutUsVersionAppTitleTv, mActivity.getAssets());

		FontUtils.setFontBold(mFragmentAboutUsBinding.optionAboutUsNameAppTv, mActivity.getAssets());
		FontUtils.setFontBold(mFragmentAboutUsBinding.optionAboutUsDevelopAppTv, mActivity.getAssets());
		FontUtils.setFontBold(mFragmentAboutUsBinding.optionAboutUsVersionAppTv, mActivity.getAssets());

		FontUtils.setFontBold(mFragmentAboutUsBinding.optionAboutFeatureTv, mActivity.getAssets());
		FontUtils.setFont(mFragmentAboutUsBinding.optionAboutFeatureDiscoverTv, mActivity.getAssets());
		FontUtils.setFont(mFragmentAboutUsBinding.optionAboutFeatureColorMangaTv, mActivity.getAssets());
		FontUtils.setFont(mFragmentAboutUsBinding.optionAboutFeatureGenresTv, mActivity.getAssets());
		FontUtils.setFont(mFragmentAboutUsBinding.optionAboutFeatureSearchTv, mActivity.getAssets());
		FontUtils.setFont(mFragmentAboutUsBinding.optionAboutFeatureReadModeTv, mActivity.getAssets());
		FontUtils.setFont(mFragmentAboutUsBinding.optionAboutFeatureSaveHistoryTv, mActivity.getAssets());
		FontUtils.setFont(mFragmentAboutUsBinding.optionAboutFeatureDownloadTv, mActivity.getAssets());
		FontUtils.setFont(mFragmentAboutUsBinding.optionAboutFeatureOfflineModeTv, mActivity.getAssets());

		FontUtils.setFontBold(mFragmentAboutUsBinding.optionAboutTipTrickTv, mActivity.getAssets());
		FontUtils.setFont(mFragmentAboutUsBinding.optionAboutTipTrick1Tv, mActivity.getAssets());

		// The version label is fixed text here rather than read from the installed package.
		mFragmentAboutUsBinding.optionAboutUsVersionAppTv.setText("1.6");
	}

	private void setForUserData() {
		// Reloads from local storage on every call, so mUserData is replaced by whatever the store
		// returns, even right after updateUserData set it.
		mUserData = mPersonalViewModel.getUserDataFromLocal();
		if (mUserData.getUserName() != null) {
			mFragmentAboutUsBinding.headUserInfoNameTv.setText(mUserData.getUserName());
		} else {
			// A profile with no name shows "NA" instead of an empty label.
			mFragmentAboutUsBinding.headUserInfoNameTv.setText("NA");
		}

		// A birth year equal to the default constant counts as unset. Any other value is appended
		// after the label, so 1995 shows as the born label, a space, then 1995.
		if (mUserData.getBirthYear() != DataConstants.USER_INFORMATION_BIRTH_DEFAULT) {
			mFragmentAboutUsBinding.headUserInfoBirthTv.setText(mActivity.getString(R.string.about_us_born) + " " +
					mUserData.getBirthYear());
		} else {
			mFragmentAboutUsBinding.headUserInfoBirthTv.setText(mActivity.getString(R.string.about_us_born) + " NA");
		}

		// Only the male and female constants get their own icon and text; any other gender value
		// falls to the combined icon with "NA".
		if (mUserData.getGender() == DataConstants.USER_INFORMATION_GENDER_MALE) {
			mFragmentAboutUsBinding.headUserInfoSexIcon.setImageDrawable(mActivity.getDrawable(R.drawable.ic_male));
			mFragmentAboutUsBinding.headUserInfoSexTv.setText(mActivity.getString(R.string.about_us_gender_male));
		} else if (mUserData.getGender() == DataConstants.USER_INFORMATION_GENDER_FEMALE) {
			mFragmentAboutUsBinding.headUserInfoSexIcon.setImageDrawable(mActivity.getDrawable(R.drawable.ic_female));
			mFragmentAboutUsBinding.headUserInfoSexTv.setText(mActivity.getString(R.string.about_us_gender_female));
		} else {
			mFragmentAboutUsBinding.headUserInfoSexIcon
					.setImageDrawable(mActivity.getDrawable(R.drawable.ic_male_female));
			mFragmentAboutUsBinding.headUserInfoSexTv.setText("NA");
		}

		// Fall back to the first avatar when the stored index is out of range
		if (mUserData.getAvatar() >= 0 && mUserData.getAvatar() < mAvatarList.length) {
			// For example, a stored avatar of 2 shows the third drawable, while 4 or -1 falls back
			// to entry 0.
			mFragmentAboutUsBinding.headerUserInfoImg.setImageDrawable(mActivity.getDrawable(mAvatarList[mUserData.getAvatar()]));
		} else {
			mFragmentAboutUsBinding.headerUserInfoImg.setImageDrawable(mActivity.getDrawable(mAvatarList[0]));
		}
	}

	private void setForClick() {
		// Rating is delegated to the activity; the other options are handled by methods of this
		// fragment.
		mFragmentAboutUsBinding.headUserInfoAddInfoArea.setOnClickListener(view -> startEditUserInfo());
		mFragmentAboutUsBinding.optionRatingApp.setOnClickListener(view -> mActivity.gotoRateUsActivity());
		mFragmentAboutUsBinding.optionShareApp.setOnClickListener(view -> shareApplicationLink());
		mFragmentAboutUsBinding.optionFeedbackApp.setOnClickListener(view -> feedBackApplication());
		mFragmentAboutUsBinding.optionPolicyApp.setOnClickListener(view -> openPolicyApp());

		// Runs on every view creation, so section states are not kept when the view is rebuilt.
		mIsShowAboutApp = false;
		mIsShowSuggestApp = true;
		mIsShowFeatureApp = false;
		mIsShowTipTrick = false;
		setForOpenCloseTab();
		setForRecommendApp();
	}

	private void startEditUserInfo() {
		// The dialog receives the current profile to edit, can be dismissed by the user and is
		// added to the child fragment manager with no tag.
		UpdateInfoDialog updateInfoDialog = UpdateInfoDialog.newInstance(mUserData);
		updateInfoDialog.setCancelable(true);
		updateInfoDialog.show(getChildFragmentManager(), null);
	}

	/**
	 * Stores and persists the new profile, then setForUserData redraws the header from what local
	 * storage returns, followed by a short confirmation toast.
	 */
	public void updateUserData(UserData newUserData) {
		mUserData = newUserData;
		mPersonalViewModel.saveUserData(mUserData);
		setForUserData();
		ToastUtils.showMessageShort(mActivity, getString(R.string.save_user_info_successful));
	}

	/**
	 * Any exception from building or launching the chooser ends in the same short toast instead of
	 * a crash.
	 */
	private void shareApplicationLink() {
		try {
			Intent shareIntent = new Intent(Intent.ACTION_SEND);
			shareIntent.setType("text/plain");
			shareIntent.putExtra(Intent.EXTRA_SUBJECT, mActivity.getString(R.string.app_name));
			// The link is built from the running app's package name, so it always points at this
			// app's own store listing.
			String shareMessage = "\nLet me recommend you this manga application\n\n" + "https://play.google" +
					".com/store/apps/details?id=" + mActivity.getPackageName() + "\n\n";
			shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
			startActivity(Intent.createChooser(shareIntent, "Choose one"));
		} catch (Exception e) {
			ToastUtils.showMessageShort(mActivity, getString(R.string.can_not_action_option_now));
		}
	}

	private void feedBackApplication() {
		String emailAddress = "feedback@app.example";
		// ACTION_SENDTO with a bare mailto: URI leaves only email apps as handlers; the recipient
		// travels in EXTRA_EMAIL.
		Intent email = new Intent(Intent.ACTION_SENDTO);
		email.setData(Uri.parse("mailto:"));
		email.putExtra(Intent.EXTRA_EMAIL, new String[]{emailAddress});
		// A device with no email app says so instead of ending the app.
		try {
			startActivity(email);
		} catch (ActivityNotFoundException e) {
			ToastUtils.showMessageShort(mActivity, getString(R.string.can_not_action_option_now));
		}
	}

	private void openPolicyApp() {
		String url = "https://policy.example/manga_app/";
		// Opens the policy page in whatever app handles web URLs.
		Intent i = new Intent(Intent.ACTION_VIEW);
		i.setData(Uri.parse(url));
		startActivity(i);
	}

	/**
	 * The three suggestion rows share one pattern, and only the package id in the URI differs
	 * between them.
	 */
	private void setForRecommendApp() {
		mFragmentAboutUsBinding.optionAppSuggestionWallpaper.setOnClickListener(view -> {
			// market: URIs are handled by the Play Store app rather than a browser; a device
			// without one says so instead of ending the app.
			Uri uri = Uri.parse("market://details?id=com.example.wallpapers");
			Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
			try {
				startActivity(goToMarket);
			} catch (ActivityNotFoundException e) {
				ToastUtils.showMessageShort(mActivity, getString(R.string.can_not_action_option_now));
			}
		});

		mFragmentAboutUsBinding.optionAppSuggestionAnime.setOnClickListener(view -> {
			// Same store-link pattern as the wallpaper row, with a different package id.
			Uri uri = Uri.parse("market://details?id=com.example.watchanime");
			Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
			try {
				startActivity(goToMarket);
			} catch (ActivityNotFoundException e) {
				ToastUtils.showMessageShort(mActivity, getString(R.string.can_not_action_option_now));
			}
		});

		mFragmentAboutUsBinding.optionAppSuggestionMusic.setOnClickListener(view -> {
			// Same pattern again; a missing store app produces the toast instead of a crash.
			Uri uri = Uri.parse("market://details?id=com.example.music");
			Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
			try {
				startActivity(goToMarket);
			} catch (ActivityNotFoundException e) {
				ToastUtils.showMessageShort(mActivity, getString(R.string.can_not_action_option_now));
			}
		});
	}

	// Shows or hides each option section by its flag and rebinds the header click that toggles it
	private void setForOpenCloseTab() {
		// An open section shows the down icon and makes its rows VISIBLE, while a closed one shows
		// the other icon and uses GONE, so its rows take no space.
		if (mIsShowAboutApp) {
			mFragmentAboutUsBinding.iconOptionAboutUs
					.setImageDrawable(mActivity.getDrawable(R.drawable.ic_view_more_down));
			mFragmentAboutUsBinding.optionAboutUsNameApp.setVisibility(View.VISIBLE);
			mFragmentAboutUsBinding.optionAboutUsVersionApp.setVisibility(View.VISIBLE);
			mFragmentAboutUsBinding.optionAboutUsDevelopApp.setVisibility(View.VISIBLE);
			mFragmentAboutUsBinding.optionAboutUsGuideline.setVisibility(View.VISIBLE);
		} else {
			mFragmentAboutUsBinding.iconOptionAboutUs.setImageDrawable(mActivity.getDrawable(R.drawable.ic_view_more));
			mFragmentAboutUsBinding.optionAboutUsNameApp.setVisibility(View.GONE);
			mFragmentAboutUsBinding.optionAboutUsVersionApp.setVisibility(View.GONE);
			mFragmentAboutUsBinding.optionAboutUsDevelopApp.setVisibility(View.GONE);
			mFragmentAboutUsBinding.optionAboutUsGuideline.setVisibility(View.GONE);
		}
		// A tap flips only this section's flag and then redraws all four sections, so the other
		// sections keep their state. For example, tapping here from the initial state opens About
		// while Suggestions stays open.
		mFragmentAboutUsBinding.optionAboutUs.setOnClickListener(view -> {
			mIsShowAboutApp = !mIsShowAboutApp;
			setForOpenCloseTab();
		});

		if (mIsShowSuggestApp) {
			mFragmentAboutUsBinding.iconOptionSuggestionApp
					.setImageDrawable(mActivity.getDrawable(R.drawable.ic_view_more_down));
			mFragmentAboutUsBinding.optionAppSuggestionWallpaper.setVisibility(View.VISIBLE);
			mFragmentAboutUsBinding.optionAppSuggestionAnime.setVisibility(View.VISIBLE);
			mFragmentAboutUsBinding.optionAppSuggestionMusic.setVisibility(View.VISIBLE);
		} else {
			mFragmentAboutUsBinding.iconOptionSuggestionApp
					.setImageDrawable(mActivity.getDrawable(R.drawable.ic_view_more));
			mFragmentAboutUsBinding.optionAppSuggestionWallpaper.setVisibility(View.GONE);
			mFragmentAboutUsBinding.optionAppSuggestionAnime.setVisibility(View.GONE);
			mFragmentAboutUsBinding.optionAppSuggestionMusic.setVisibility(View.GONE);
		}
		// Tapping the suggestion header closes the section that setForClick opened by default.
		mFragmentAboutUsBinding.optionAppSuggestionOtherApps.setOnClickListener(view -> {
			mIsShowSuggestApp = !mIsShowSuggestApp;
			setForOpenCloseTab();
		});

		if (mIsShowFeatureApp) {
			mFragmentAboutUsBinding.iconOptionAboutFeature
					.setImageDrawable(mActivity.getDrawable(R.drawable.ic_view_more_down));
			mFragmentAboutUsBinding.optionAboutFeatureDiscover.setVisibility(View.VISIBLE);
			mFragmentAboutUsBinding.optionAboutFeatureGenres.setVisibility(View.VISIBLE);
			mFragmentAboutUsBinding.optionAboutFeatureColorManga.setVisibility(View.VISIBLE);
			mFragmentAboutUsBinding.optionAboutFeatureSearch.setVisibility(View.VISIBLE);
			mFragmentAboutUsBinding.optionAboutFeatureReadMode.setVisibility(View.VISIBLE);
			mFragmentAboutUsBinding.optionAboutFeatureSaveHistory.setVisibility(View.VISIBLE);
			mFragmentAboutUsBinding.optionAboutFeatureDownload.setVisibility(View.VISIBLE);
			mFragmentAboutUsBinding.optionAboutFeatureOfflineMode.setVisibility(View.VISIBLE);
		} else {
			mFragmentAboutUsBinding.iconOptionAboutFeature
					.setImageDrawable(mActivity.getDrawable(R.drawable.ic_view_more));
			mFragmentAboutUsBinding.optionAboutFeatureDiscover.setVisibility(View.GONE);
			mFragmentAboutUsBinding.optionAboutFeatureGenres.setVisibility(View.GONE);
			mFragmentAboutUsBinding.optionAboutFeatureColorManga.setVisibility(View.GONE);
			mFragmentAboutUsBinding.optionAboutFeatureSearch.setVisibility(View.GONE);
			mFragmentAboutUsBinding.optionAboutFeatureReadMode.setVisibility(View.GONE);
			mFragmentAboutUsBinding.optionAboutFeatureSaveHistory.setVisibility(View.GONE);
			mFragmentAboutUsBinding.optionAboutFeatureDownload.setVisibility(View.GONE);
			mFragmentAboutUsBinding.optionAboutFeatureOfflineMode.setVisibility(View.GONE);
		}
		// The feature section's eight rows are all shown or hidden together.
		mFragmentAboutUsBinding.optionAboutFeature.setOnClickListener(view -> {
			mIsShowFeatureApp = !mIsShowFeatureApp;
			setForOpenCloseTab();
		});

		if (mIsShowTipTrick) {
			mFragmentAboutUsBinding.iconOptionAboutTipTrick
					.setImageDrawable(mActivity.getDrawable(R.drawable.ic_view_more_down));
			mFragmentAboutUsBinding.optionAboutTipTrick1.setVisibility(View.VISIBLE);
		} else {
			mFragmentAboutUsBinding.iconOptionAboutTipTrick
					.setImageDrawable(mActivity.getDrawable(R.drawable.ic_view_more));
			mFragmentAboutUsBinding.optionAboutTipTrick1.setVisibility(View.GONE);
		}
		// The tip section has a single row under its header.
		mFragmentAboutUsBinding.optionAboutTipTrick.setOnClickListener(view -> {
			mIsShowTipTrick = !mIsShowTipTrick;
			setForOpenCloseTab();
		});
	}

	private void subscribeToLiveData() {

	}

	@Override
	public void reloadEasyChangeData() {

	}

}
