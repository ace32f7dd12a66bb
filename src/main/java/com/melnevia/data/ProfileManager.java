/*
 * Keeps the signed-in user's local state in one place: three profile photos in a private directory
 * with an in-memory bitmap cache, ids, email, device token and chat channel data in preferences,
 * and the current user as a field backed by Realm. Remote calls through UserApi2 refresh the user,
 * and saveUserState fans each fetched user out to preferences, Realm and the launcher badge. Photo
 * and token work is wrapped in RxJava types, so nothing runs until subscribed, except savePhotos
 * and ensureUserId, which subscribe themselves. logout wipes preferences, cookies, photo files and
 * Realm, then resets the session in the other services.
 */
package com.melnevia.data;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.text.TextUtils;
import android.util.LruCache;
import android.util.Pair;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.JsonSyntaxException;
import com.melnevia.MelneviaApplication;
import com.melnevia.analytics.AnalyticsHelper;
import com.melnevia.event.NavigationEvent;
import com.melnevia.network.api.UserApi2;
import com.melnevia.model.signup.PlainApiClient;
import com.melnevia.network.client.gson.GsonProvider;
import com.melnevia.network.interceptor.BaseUrlInterceptor;
import com.melnevia.model.ChannelConfig;
import com.melnevia.profile.ProfilePhotoSet;
import com.melnevia.profile.UserFlags;
import com.melnevia.chat.model.PhrendUser;
import com.melnevia.search.model.SearchRepository;
import com.melnevia.search.model.SearchResultCache;
import com.melnevia.util.AppPrefs;
import com.melnevia.util.ImageSaver;
import com.melnevia.util.IntercomUtils;
import com.melnevia.util.ServerUrls;
import com.melnevia.util.SiftScience;
import com.melnevia.util.rx.LogErrorObserver;
import com.melnevia.util.rx.RxTransformers;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableSource;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;

import me.leolin.shortcutbadger.ShortcutBadger;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import timber.log.Timber;

/**
 * Lazily created singleton whose constructor may start a remote user fetch, so the first
 * getInstance call can trigger network work.
 */
public class ProfileManager {

	private static ProfileManager instance;

	private final String photoDirName = "profile_pictures";
	/**
	 * A slot index into this array selects the same file in loading and saving, and slot 0 is the
	 * avatar used by savePhoto and getPhotoPath.
	 */
	private final String[] photoFileNames = {"photo_1.png", "photo_2.png", "photo_3.png"};

	private final int maxMemoryKb = (int) (Runtime.getRuntime().maxMemory() / 1024);
	/**
	 * Worked example: a 256 MB heap gives maxMemoryKb 262144 and a cache capacity of 32768 KB.
	 */
	private final int cacheSizeKb = maxMemoryKb / 8; // use 1/8th of the available memory for this memory cache.

	private final LruCache<String, Bitmap> bitmapCache = new LruCache<String, Bitmap>(cacheSizeKb) {
		@Override
		protected int sizeOf(String key, Bitmap bitmap) {
			// Sizes are counted in KB so they share units with cacheSizeKb; a 512x512 ARGB_8888
			// bitmap is 1048576 bytes, so it counts as 1024.
			return bitmap.getByteCount() / 1024;
		}
	};
	private final UserApi2 repository = PlainApiClient.getInstance().create(UserApi2.class);
	private PhrendUser currentUser;
	/**
	 * Fetched once at construction and shared by setCurrentUser and getCurrentUser.
	 */
	private final Realm realm = MelneviaApplication.getInstance().getRealm();
	private static final String TEST_USER_EMAIL_FIRST = "tester.one@mail.example";
	private static final String TEST_USER_EMAIL_SECOND = "tester.two@mail.example";

	public interface SaveCallback {
		void onSuccess();

		void onError();
	}

	private ProfileManager() {
		// With no stored user id (0), this starts a remote fetch whose success stores the id
		// through saveUserState.
		ensureUserId();
	}

	@NonNull
	public static ProfileManager getInstance() {
		// The outer check skips the lock once the instance exists; the inner check stops a thread
		// that waited on the lock from building a second instance.
		if (instance == null) {
			synchronized (ProfileManager.class) {
				if (instance == null) {
					instance = new ProfileManager();
				}
			}
		}
		return instance;
	}

	private Bitmap getCachedPhoto(final String name) {
		return bitmapCache.get(name);
	}

	private void cachePhoto(final String name, final Bitmap bitmap) {
		final Bitmap oldBitmap = getCachedPhoto(name);
		// The put is skipped only when the cached entry already equals the new bitmap.
		if (oldBitmap == null || !oldBitmap.equals(bitmap)) {
			bitmapCache.put(name, bitmap);
		}
	}

	public void clearBitmapCache() {
		bitmapCache.evictAll();
	}

	private File getPhotoFile(String name) {
		File dir = MelneviaApplication.getInstance().getDir(photoDirName, Context.MODE_PRIVATE);
		if (!dir.exists()) {
			dir.mkdir();
		}
		return new File(dir, name);
	}

	private File getPhotoDirectory() {
		final Context context = MelneviaApplication.getInstance().getApplicationContext();
		return context.getDir(photoDirName, Context.MODE_PRIVATE);
	}

	private Bitmap loadPhotoFromDisk(int photoIndex) {
		ContextWrapper cw = new ContextWrapper(MelneviaApplication.getInstance());
		File directory = cw.getDir(photoDirName, Context.MODE_PRIVATE);
		if (!directory.exists()) {
			directory.mkdir();
		}
		// photoIndex must be 0 to 2, or the array access throws.
		File photoFile = new File(directory, photoFileNames[photoIndex]);

		Bitmap b = null;
		try {
			// A missing file prints the exception and leaves b null, so callers can receive null
			// entries.
			b = BitmapFactory.decodeStream(new FileInputStream(photoFile));
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		return b;
	}

	private void emitProfilePhotos(ObservableEmitter<List<Bitmap>> observableEmitter) throws Exception {
		final List<Bitmap> photos = new ArrayList<>();
		// Each slot is read from the cache first and from disk otherwise. Disk results are not put
		// back into the cache, so later calls read uncached slots from disk again. The list keeps
		// the order of photoFileNames.
		for (int i = 0; i < photoFileNames.length; i++) {
			Bitmap bitmap = getCachedPhoto(photoFileNames[i]);
			if (bitmap == null) {
				bitmap = loadPhotoFromDisk(i);
			}
			photos.add(bitmap);
		}
		observableEmitter.onNext(photos);
		observableEmitter.onComplete();
	}

	private void writePhotoToFile(Bitmap photoBitmap, CompletableEmitter emitter) throws Exception{
		final Context context = MelneviaApplication.getInstance();
		final File directory = context.getDir(photoDirName, Context.MODE_PRIVATE);
		if (!directory.exists()) {
			directory.mkdir();
		}

		// Always writes slot 0 and leaves bitmapCache as it is, so loadProfilePhotos keeps
		// returning any bitmap already cached under that name.
		final File file = new File(directory, photoFileNames[0]);
		try {
			FileOutputStream out = new FileOutputStream(file);
			photoBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.close();
		} catch (Exception e) {
			Timber.e(e);
		}
		// Completion is signalled even when the write threw, because the exception is only logged.
		emitter.onComplete();
	}

	static void compressToStream(Bitmap bitmap, FileOutputStream out) {
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
	}

	private Completable compressToFile(Bitmap paramBitmap, File paramfile) throws IOException {
		// The output stream is opened as soon as this method is called, before subscription. It
		// then passes through a BitmapWriter built with the bitmap and is closed inside a
		// Completable.
		return Single.just(new FileOutputStream(paramfile))
			.map(new com.melnevia.data.BitmapWriter(paramBitmap))
			.flatMapCompletable(fileOutputStream -> Completable.fromAction(fileOutputStream::close));
	}

	private Pair withPhotoFile(Pair pair) throws Exception{
		// Turns a (bitmap, file name) pair into (bitmap, File) inside the private photo directory.
		return new Pair(pair.first, getPhotoFile((String) pair.second));
	}

	private CompletableSource savePhotoPair(Pair pair) throws Exception {
		return compressToFile((Bitmap) pair.first, (File) pair.second);
	}

	private SingleSource<String> saveDeviceTokenAsync(String t) throws Exception{
		// Stores the token first, then emits that same token downstream.
		return Completable.fromAction(() -> saveDeviceTokenNow(t)).andThen(Single.just(t));
	}

	private void saveDeviceTokenNow(String deviceToken) throws Exception {
		setDeviceToken(deviceToken);
	}

	public void savePhotos(Bitmap[] photos, final SaveCallback callback) {
		// Exactly three photos are required, one per slot, or an IllegalArgumentException is
		// thrown.
		if (photos.length != photoFileNames.length) {
			throw new IllegalArgumentException("Photos size must be " + photoFileNames.length);
		}

		for (int i = 0; i < photos.length; ++i) {
			// Each element of the caller's array is replaced by its square crop, then cached under
			// its slot's file name.
			photos[i] = ImageSaver.cropToSquare(photos[i]);
			cachePhoto(photoFileNames[i], photos[i]);
		}
		// Success is reported once the photos are cached, before any disk write starts. Write
		// failures only reach LogErrorObserver.
		callback.onSuccess();

		// zip pairs the i-th photo with the i-th file name. Each pair gets its File and is
		// written, on the schedulers supplied by RxTransformers.
		Observable.zip(
			Single.just(Arrays.asList(photos)).flattenAsObservable(ListSanitizer.INSTANCE),
			Single.just(Arrays.asList(photoFileNames)).flattenAsObservable(ListNormalizer.INSTANCE),
			Pair::new
		)
			.map(this::withPhotoFile)
			.flatMapCompletable(this::savePhotoPair)
			.compose(RxTransformers.applySchedulersCompletable())
			.subscribe(new LogErrorObserver("Failed to save profile pictures."));
	}

	public Completable savePhoto(@NonNull Bitmap bitmap) {
		// The write runs on subscription, on whichever scheduler the caller chooses.
		return Completable.create(emitter -> writePhotoToFile(bitmap, emitter));
	}

	public Observable<List<Bitmap>> loadProfilePhotos() {
		return Observable.create(this::emitProfilePhotos);
	}

	public String getPhotoPath() {
		final File photoDirectory = getPhotoDirectory();
		// The path is returned whether or not the file exists yet.
		File avatarFile = new File(photoDirectory, photoFileNames[0]);
		return avatarFile.getAbsolutePath();
	}

	public Single<String> observeDeviceToken() {
		// A non-empty stored token is emitted directly; filter turns the Single into a Maybe, and
		// an empty one falls through to Firebase.
		return Single.fromCallable(() -> AppPrefs.getString2(MelneviaApplication.getInstance(), "PREF_DEVICE_TOKEN"))
			.filter(token -> !TextUtils.isEmpty(token))
			.switchIfEmpty(fetchFirebaseToken());
	}

	private Single<String> fetchFirebaseToken() {
		return Single.<String>create(
				emitter -> FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
					if (task.isSuccessful()) {
						emitter.onSuccess(Objects.requireNonNull(task.getResult()));
					} else {
						emitter.onError(task.getException());
					}
				})
			).doOnError(t -> Timber.e(t, "Failed to get device token from Firebase."))
			.onErrorReturnItem("")
			.observeOn(Schedulers.io())
			.flatMap(this::saveDeviceTokenAsync);
	}

	public long getUserId() {
		// The code treats 0 as "no stored user" in ensureUserId, fetchCurrentUser and
		// getCurrentUser.
		return AppPrefs.getLong2(MelneviaApplication.getInstance(), "PREF_USER_ID");
	}

	public Single<String> loadUserId() {
		return Single.fromCallable(() -> String.valueOf(getUserId()));
	}

	public void setUserId(long id) {
		AppPrefs.putLong2(MelneviaApplication.getInstance(), "PREF_USER_ID", id);
	}

	public String getUserEmail() {
		return AppPrefs.getString2(MelneviaApplication.getInstance(), "PREF_USER_EMAIL");
	}

	public void setUserEmail(String email) {
		AppPrefs.putString2(MelneviaApplication.getInstance(), "PREF_USER_EMAIL", email);
	}

	public void setUserPhoneId(long phoneId) {
		AppPrefs.putLong2(MelneviaApplication.getInstance(), "PREF_USER_PHONE_ID", phoneId);
	}

	public void setDeviceToken(String deviceToken) {
		AppPrefs.putString2(MelneviaApplication.getInstance(), "PREF_DEVICE_TOKEN", deviceToken);
	}

	public long getUserPhoneId() {
		return AppPrefs.getLong2(MelneviaApplication.getInstance(), "PREF_USER_PHONE_ID");
	}

	@MainThread
	public void saveUserState(PhrendUser user) {
		// A null user is reported to Crashlytics and nothing is changed.
		if (user == null) {
			FirebaseCrashlytics.getInstance().recordException(new Exception("User null"));
			return;
		}
		final Application application = MelneviaApplication.getInstance();
		// The field and Realm update is posted to the main looper, so it lands on a later
		// main-loop turn, while the preference writes below run at once on the calling thread.
		new Handler(application.getMainLooper()).post(() -> setCurrentUser(user));

		setUserId(user.getId());
		AppPrefs.putInt2(application, "PREF_NEW_MESSAGES_COUNT", user.getUnreadMessages());
		// The dismiss flag is true exactly when the user has no private profile.
		AppPrefs.putBoolean2(application, "PREF_INCOMPLETE_PROFILE_PUBLIC_DISMISS", !user.hasPrivateProfile());
		// A null image list counts as 0 photos.
		AppPrefs.putInt2(application, "PREF_USER_PHOTOS_COUNT", user.getImages() == null ? 0 : user.getImages().size());

		ShortcutBadger.applyCount(application, user.getUnreadMessages());
	}

	private void setCurrentUser(PhrendUser user) {
		this.currentUser = user;
		// An open transaction is cancelled first, discarding its pending changes, because Realm
		// cannot begin a transaction inside another.
		if (realm.isInTransaction()) {
			realm.cancelTransaction();
		}
		realm.beginTransaction();
		// Inserts the user, or replaces the stored object with the same primary key.
		realm.copyToRealmOrUpdate(user);
		realm.commitTransaction();
	}

	public Single<PhrendUser> fetchUserFromRemote() {
		return repository.getCurrentUser().doAfterSuccess(this::saveUserState);
	}

	public Single<ProfilePhotoSet> fetchUserProfile(final long userId) {
		return repository.getAdditionalPhotos(userId);
	}

	public Single<PhrendUser> fetchCurrentUser() {
		// getCurrentUser returns the field if set, else a Realm copy, so this refreshes the field
		// from Realm.
		this.currentUser = getCurrentUser();

		// The cached user is used only when an id is stored and a user was found. Otherwise the
		// remote fetch runs and a failure posts ProfileOpenedEvent.
		if (getUserId() != 0 && currentUser != null) {
			return Single.just(currentUser);
		}

		return fetchUserFromRemote()
			.compose(RxTransformers.applySchedulersSingle())
			.doOnError(throwable -> EventBus.getDefault().post(new NavigationEvent.ProfileOpenedEvent()));
	}

	@Nullable
	public PhrendUser getCurrentUser() {
		if (currentUser != null) {
			return currentUser;
		}
		PhrendUser user;
		if (getUserId() == 0) {
			// With no stored id, whichever PhrendUser Realm returns first is used.
			user = realm.where(PhrendUser.class).findFirst();
		} else {
			user = realm.where(PhrendUser.class).equalTo("mId", getUserId()).findFirst();
		}

		if (user == null) {
			return null;
		}
		// copyFromRealm gives a detached object that stays readable after Realm changes or closes.
		return realm.copyFromRealm(user);
	}

	private void ensureUserId() {
		if (getUserId() == 0) {
			fetchUserFromRemote()
				.flatMapCompletable(user -> Completable.complete())
				.compose(RxTransformers.applySchedulersCompletable())
				.subscribe(new LogErrorObserver("Failed to check user id."));
		}
	}

	public void savePubnubData(ChannelConfig pubnubData) {
		AppPrefs.putString2(MelneviaApplication.getInstance(), "PREF_PUBNUB_DATA", GsonProvider.getGson().toJson(pubnubData));
	}

	@Nullable
	public ChannelConfig getPubnubData() {
		final String jsonPubnub = AppPrefs.getString2(MelneviaApplication.getInstance(), "PREF_PUBNUB_DATA");
		// Both a missing value and malformed JSON yield null.
		if (TextUtils.isEmpty(jsonPubnub)) {
			return null;
		}
		try {
			return GsonProvider.getGson().fromJson(jsonPubnub, ChannelConfig.class);
		} catch (JsonSyntaxException e) {
			return null;
		}
	}

	@MainThread
	private void clearRealm() {
		final Realm realm = MelneviaApplication.getInstance().getRealm();
		realm.beginTransaction();
		// Deletes every object of every type in this Realm.
		realm.deleteAll();
		realm.commitTransaction();
	}

	private void clearAllData() {
		final Application application = MelneviaApplication.getInstance();
		AppPrefs.putString2(application, "PREF_DEVICE_TOKEN", "");
		AppPrefs.putInt2(application, "PREF_NEW_MESSAGES_COUNT", 0);
		AppPrefs.putInt2(application, "PREF_NEW_STARS_COUNT", 0);
		AppPrefs.putLong2(application, "PREF_USER_PHONE_ID", 0L);
		AppPrefs.putString2(application, "PREF_USER_EMAIL", null);
		AppPrefs.putString2(application, "PREF_PUBNUB_DATA", null);
		AppPrefs.putStringSet2(application, "PREF_COOKIES", null);
		AppPrefs.putString2(application, "PREF_SEARCH_FILTERS", null);
		AppPrefs.putBoolean2(application, "hide_hold_on_dialog", false);
		AppPrefs.putBoolean2(application, "PREF_IS_USER_POST_APPS_FLYER_ID", false);
		AppPrefs.putBoolean2(application, "PREF_INCOMPLETE_PROFILE_PUBLIC_DISMISS", false);
		AppPrefs.putBoolean2(application, "PREF_INCOMPLETE_GIF_BOOTH_DISMISS", false);
		AppPrefs.putBoolean2(application, "PREF_INCOMPLETE_PROFILE_INFO_DISMISS", false);
		AppPrefs.putBoolean2(application, "PREF_INCOMPLETE_PROFILE_TODO_LIST_DISMISS", false);
		AppPrefs.putBoolean2(application, "PREF_CHATS_LOST_POPUP_SHOWN", false);
		AppPrefs.putBoolean2(application, "PREF_IS_FIRST_MESSAGE_SENT", false);
		AppPrefs.putBoolean2(application, "PREF_IS_FIRST_PHONE_CALL_SENT", false);
		AppPrefs.putBoolean2(application, "PREF_IS_FIRST_VIDEO_CALL_SENT", false);
		AppPrefs.putBoolean2(application, "PREF_IS_FIRST_GIFT_SENT", false);
		AppPrefs.putBoolean2(application, "PREF_IS_FIRST_DEPOSIT", false);
		AppPrefs.putBoolean2(application, "PREF_USER_HIDE_PROMOTION_NOTIFICATION", false);
		AppPrefs.putInt2(application, "PREF_USER_PHOTOS_COUNT", 0);
		// Resetting the id to 0 makes getUserId report "no user" and lets ensureUserId refetch
		// later.
		AppPrefs.putLong2(application, "PREF_USER_ID", 0L);
		AppPrefs.putString2(application, "PREF_USER_PROFILE_JSON", "");
		AppPrefs.putString2(application, "PREF_USER_PROFILE_ADDITIONAL_PHOTOS_JSON", "");
		AppPrefs.putString2(application, "PREF_SOCIAL_FB_TOKEN", null);
		AppPrefs.putInt2(application, "PREF_APP_LAUNCH_COUNTER", 0);
		AppPrefs.putBoolean2(application, "PREF_CAN_START_RATE_FLOW", false);
		AppPrefs.putBoolean2(application, "PREF_DISMISS_RATE_DIALOG", false);
		AppPrefs.putBoolean2(application, "PREF_DISMISS_RATE_DIALOG_TEMP", false);
		AppPrefs.putLong2(application, "PREF_DISMISS_RATE_DIALOG_UNTIL_TIME", 0L);
		AppPrefs.putLong2(application, "PREF_START_RATE_CHECK_TIME", 0L);
		AppPrefs.putLong2(application, "PREF_LAST_LOST_PHRENDS_CHECK_TIME", 0L);
		AppPrefs.putBoolean2(application, "PREF_SHOULD_CHECK_LOST_PHRENDS", true);
		AppPrefs.putBoolean2(application, "PREF_SHOULD_SHOW_LOST_PHRENDS_VIEW", false);

		// API 22 and above clear and flush cookies through CookieManager alone; older releases go
		// through CookieSyncManager.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP_MR1)
		{
			CookieManager.getInstance().removeAllCookies(null);
			CookieManager.getInstance().flush();
		} else {
			final CookieSyncManager cookieSyncMngr = CookieSyncManager.createInstance(application.getApplicationContext());
			cookieSyncMngr.startSync();
			final CookieManager cookieManager = CookieManager.getInstance();
			cookieManager.removeAllCookie();
			cookieManager.removeSessionCookie();
			cookieSyncMngr.stopSync();
			cookieSyncMngr.sync();
		}

		final File[] files = getPhotoDirectory().listFiles();
		// Deletes every file in the photo directory; the in-memory bitmaps are cleared separately
		// by clearBitmapCache.
		for (File file : files) {
			//noinspection ResultOfMethodCallIgnored
			file.delete();
		}

		// Realm is cleared last, on the calling thread.
		clearRealm();
	}

	public void setSessionCookie(String cookie) {
		final Set<String> cookies = new HashSet<>();
		// Replaces the whole stored cookie set with one entry; for example "abc" is stored as
		// "melnevia_session=abc".
		cookies.add("melnevia_session=" + cookie);
		AppPrefs.putStringSet2(MelneviaApplication.getInstance(), "PREF_COOKIES", cookies);
	}

	public void logout() {
		// Local data is wiped before the field is nulled, so a later getCurrentUser reads an empty
		// Realm and returns null. The base URL is then reset to the value from ServerUrls.
		clearAllData();
		currentUser = null;
		SearchRepository.getInstance().clearCache();
		BaseUrlInterceptor.getInstance().setBaseUrl(ServerUrls.getServerUrl());
		IntercomUtils.logoutIntercom();
		SearchResultCache.getInstance().clear();
		SiftScience.unsetUserId();
	}

	public boolean isFirstTestUser() {
		// The match ignores case, and a null stored email gives false.
		return TEST_USER_EMAIL_FIRST.equalsIgnoreCase(getUserEmail());
	}

	public boolean isSecondTestUser() {
		return TEST_USER_EMAIL_SECOND.equalsIgnoreCase(getUserEmail());
	}

	public Completable markPromotedCtaSeen() {
		return repository.addUserFlag(new UserFlags("has_seen_promoted_profiles_cta"));
	}

	/**
	 * Passes the id to Intercom, Sift Science and analytics only; storing it in preferences is
	 * left to setUserId.
	 */
	public void resetForUser(long userId) {
		IntercomUtils.registerIntercomUser(userId);
		SiftScience.setUserId(userId);
		AnalyticsHelper.setUserId(userId);
	}
}
