/*
 * Loads the profile photo frames, renders four filtered previews of the first frame, lets the user
 * re-render the first three frames with a chosen filter, and uploads the result. setPreviewSize
 * must finish before applyFilter or acceptGif, because it fills originalFrames and filteredFrames.
 * buildFrameList and the callable in applyFilter share one GPUImage and lock on the presenter, so
 * setting a filter and rendering never interleave. acceptGif sends thumbnails of the three
 * filtered frames through repository.loginUser. It then saves the first filtered frame and lets
 * the view finish.
 */
package com.melnevia.screens.authorization.signup.gif_preview;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.melnevia.data.ProfileManager;
import com.melnevia.data.SessionManager;
import com.melnevia.auth.model.PhotoInfo;
import com.melnevia.api.response.RegistrationStatus;
import com.melnevia.util.ImageSaver;
import com.melnevia.util.filter.FirstFilter;
import com.melnevia.util.filter.FourthFilter;
import com.melnevia.util.filter.SecondFilter;
import com.melnevia.util.filter.ThirdFilter;
import com.melnevia.util.rx.LogErrorObserver;
import com.melnevia.util.rx.RxTransformers;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImage;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;
import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.disposables.CompositeDisposable;

/**
 * GifPreview presenter
 */
class GifPreviewPresenterImpl implements GifPreviewContract.GifPreviewPresenter {

    /**
     * Pairs the frame list from loadProfilePhotos with the filtered previews built from its first
     * frame. The constructor takes the original frames first and the filtered previews second.
     */
    static class FramePair {

        private final List<Bitmap> processedFrames;
        private final List<Bitmap> originalFrames;

        /**
         * setPreviewSize passes FramePair::new to flatMap as its result selector, which supplies
         * the loaded frames first and the previews second.
         */
        public FramePair(List<Bitmap> originalFrames, List<Bitmap> processedFrames) {
            this.processedFrames = processedFrames;
            this.originalFrames = originalFrames;
        }

        public List<Bitmap> getOriginalFrames() {
            return originalFrames;
        }

        public List<Bitmap> getProcessedFrames() {
            return processedFrames;
        }
    }

    /**
     * With SOURCE retention this marker is dropped from class files, so reflection cannot read it
     * at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface SourceOnlyMarker {

    }

    /**
     * Values accepted by applyFilter. Value 3 selects secondFilter, 4 selects thirdFilter and 5
     * selects fourthFilter, and there is no constant for 2.
     */
    static final int FILTER_NONE = 0;
    static final int FILTER_FIRST = 1;
    static final int FILTER_THIRD = 3;
    static final int FILTER_FOURTH = 4;
    static final int FILTER_FIFTH = 5;

    /**
     * Width and height passed to ImageSaver.scaleBitmap for each frame sent in createGifRequest.
     */
    private static final int THUMBNAIL_SIZE = 250;


    /**
     * Supplies the frames in setPreviewSize, and its bitmap cache is cleared after finishing or
     * skipping.
     */
    private final ProfileManager gifEditor;
    private final SessionManager repository;
    /**
     * dispose clears it but keeps it usable, so later calls still track their subscriptions.
     */
    private final CompositeDisposable disposables;
    private final GifPreviewContract.GifPreviewView view;

    //image processing stuff
    private final GPUImage gpuImage;
    private final GPUImageFilter noFilter;
    private final FirstFilter firstFilter;
    private final SecondFilter secondFilter;
    private final ThirdFilter thirdFilter;
    private final FourthFilter fourthFilter;
    /**
     * Starts as noFilter. An unknown value passed to applyFilter before any valid one therefore
     * renders unfiltered frames.
     */
    private GPUImageFilter currentFilter;

    //images
    private List<Bitmap> originalFrames;
    /**
     * Null until onFramesLoaded. collectFilteredFrames refills it in place, so the list given to
     * playPreviewFrames is this same object.
     */
    private List<Bitmap> filteredFrames;


    /**
     * The singletons and all five filters are obtained once here. The filters are reused for every
     * render.
     */
    GifPreviewPresenterImpl(
            @NonNull GifPreviewContract.GifPreviewView view,
            @NonNull Context context
    ) {
        this.view = view;
        this.repository = SessionManager.getInstance();
        this.gifEditor = ProfileManager.getInstance();
        this.gpuImage = new GPUImage(context);
        this.noFilter = new GPUImageFilter();
        this.firstFilter = new FirstFilter(context);
        this.secondFilter = new SecondFilter(context);
        this.thirdFilter = new ThirdFilter(context);
        this.fourthFilter = new FourthFilter(context);
        this.currentFilter = noFilter;
        this.disposables = new CompositeDisposable();
    }

    /**
     * Observable.create runs buildFrameList on subscription, and RxJava routes anything it throws
     * to onError.
     */
    private Observable<List<Bitmap>> createFilteredFrames(Bitmap bitmap, int previewSize) {
        return Observable.create(emitter -> buildFrameList(bitmap, previewSize, emitter));
    }

    /**
     * Needs at least three original frames; fewer throws IndexOutOfBoundsException. Each frame
     * goes through gpuImage with whatever filter was last passed to gpuImage.setFilter. The result
     * replaces the contents of filteredFrames in place, and that same list is returned.
     */
    private List collectFilteredFrames() throws Exception {
        // Clearing first is required: add at index 0 on a non-empty list would insert ahead of the
        // old frames and grow the list.
        this.filteredFrames.clear();

        //Frame 1
        this.filteredFrames.add(0, this.gpuImage.getBitmapWithFilterApplied(this.originalFrames.get(0)));

        //Frame 2
        this.filteredFrames.add(1, this.gpuImage.getBitmapWithFilterApplied(this.originalFrames.get(1)));

        //Frame 3
        this.filteredFrames.add(2, this.gpuImage.getBitmapWithFilterApplied(this.originalFrames.get(2)));

        return this.filteredFrames;
    }

    /**
     * Locks the presenter, the same monitor applyFilter uses. All four looks come from one scaled
     * copy, in order first to fourth, and are emitted as one list before completion. gpuImage
     * keeps fourthFilter afterwards.
     */
    private synchronized void buildFrameList(Bitmap bitmap, int previewSize, ObservableEmitter<List<Bitmap>> emitter) throws Exception {
        final List<Bitmap> result = new ArrayList<>();

        //Frame scaling
        final Bitmap scaledBitmap = ImageSaver.scaleBitmap(bitmap, previewSize, previewSize);

        //First Look
        this.gpuImage.setFilter(this.firstFilter);
        result.add(this.gpuImage.getBitmapWithFilterApplied(scaledBitmap));

        //Second Look
        this.gpuImage.setFilter(this.secondFilter);
        result.add(this.gpuImage.getBitmapWithFilterApplied(scaledBitmap));

        //Third Look
        this.gpuImage.setFilter(this.thirdFilter);
        result.add(this.gpuImage.getBitmapWithFilterApplied(scaledBitmap));

        //Fourth Look
        this.gpuImage.setFilter(this.fourthFilter);
        result.add(this.gpuImage.getBitmapWithFilterApplied(scaledBitmap));

        emitter.onNext(result);
        emitter.onComplete();
    }

    /**
     * Only frame 0 gets previews. An empty list throws IndexOutOfBoundsException, which flatMap
     * turns into onError, so the failure reaches printStackTrace.
     */
    private ObservableSource<List<Bitmap>> filterFirstFrame(int previewSize, List<Bitmap> frames) throws Exception {
        return createFilteredFrames(frames.get(0), previewSize);
    }

    private void onFramesLoaded(FramePair result) throws Exception {
        this.originalFrames = result.getOriginalFrames();
        // Copying keeps filteredFrames a separate list, so clearing it in collectFilteredFrames
        // leaves originalFrames intact. Until a filter is applied it holds the unfiltered frames,
        // and acceptGif would send those.
        this.filteredFrames = new ArrayList<>(this.originalFrames);

        this.view.showFilterPreviews(result);
    }

    private CompletableSource uploadFrame(RegistrationStatus status) throws Exception {
        // Runs after loginUser succeeds. It saves the full-size first filtered frame, not the
        // thumbnail.
        return ProfileManager.getInstance().savePhoto(this.filteredFrames.get(0));
    }

    private void finishSignUp() throws Exception {
        // The view is told first, then the shared bitmap cache is dropped.
        this.view.onPreviewComplete();
        this.gifEditor.clearBitmapCache();
    }

    private Single<RegistrationStatus> createGifRequest(boolean anotherGif) {

        // Runs on the calling thread of acceptGif, before any scheduler applies, because
        // createGifRequest is called directly. It needs three filtered frames.
        final String base64FilterFirstFrame = ImageSaver.toBase64(ImageSaver.scaleBitmap(this.filteredFrames.get(0), THUMBNAIL_SIZE, THUMBNAIL_SIZE));
        final String base64SecondFrame = ImageSaver.toBase64(ImageSaver.scaleBitmap(this.filteredFrames.get(1), THUMBNAIL_SIZE, THUMBNAIL_SIZE));
        final String base64ThirdFrame = ImageSaver.toBase64(ImageSaver.scaleBitmap(this.filteredFrames.get(2), THUMBNAIL_SIZE, THUMBNAIL_SIZE));
        final PhotoInfo.PhotoSet photoSet = new PhotoInfo.PhotoSet(base64FilterFirstFrame, base64SecondFrame, base64ThirdFrame);
        final PhotoInfo photoInfo = new PhotoInfo(photoSet);

        if (anotherGif) {
            photoInfo.resetAnotherGif();
        }
        return this.repository.loginUser(photoInfo);
    }

    @Override
    public void setPreviewSize(int previewSize) {
        // If loadProfilePhotos emits more than once, each emission yields a new pair, and
        // onFramesLoaded replaces originalFrames each time. Errors are only printed.
        final Disposable framesSubscription = this.gifEditor.loadProfilePhotos()
                .flatMap(frames -> filterFirstFrame(previewSize, frames), FramePair::new)
                .compose(RxTransformers.applySchedulersObservable())
                .compose(RxTransformers.withProgressObservable(this.view))
                .subscribe(this::onFramesLoaded, Throwable::printStackTrace);
        this.disposables.add(framesSubscription);
    }

    /**
     * Calls gpuImage.setFilter with currentFilter again before collecting frames, because
     * buildFrameList leaves fourthFilter set. Unknown values keep the previous filter, and frames
     * are still recomputed with it. Throws NullPointerException if called before onFramesLoaded.
     */
    @Override
    public void applyFilter(int filter) {
        switch (filter) {
            case FILTER_NONE:
                this.currentFilter = noFilter;
                break;
            case FILTER_FIRST:
                this.currentFilter = firstFilter;
                break;
            case FILTER_THIRD:
                this.currentFilter = secondFilter;
                break;
            case FILTER_FOURTH:
                this.currentFilter = thirdFilter;
                break;
            case FILTER_FIFTH:
                this.currentFilter = fourthFilter;
                break;
            default:
                break;
        }
        // Captured locally so the background callable renders the filter chosen by this call, even
        // if a later applyFilter changes currentFilter first.
        final GPUImageFilter selectedFilter = this.currentFilter;

        final Disposable filterSubscription = Single.fromCallable(() -> {
                    synchronized (this) {
                        this.gpuImage.setFilter(selectedFilter);
                        return collectFilteredFrames();
                    }
                })
                .compose(RxTransformers.applySchedulersSingle())
                .compose(RxTransformers.withProgressSingle(this.view))
                .subscribe(this.view::playPreviewFrames, Throwable::printStackTrace);
        this.disposables.add(filterSubscription);
    }

    @Override
    public void reloadPreviews() {
        // Only pops the back stack and reloads nothing here.
        this.view.popBackStackIfVisible();
    }

    @Override
    public void onSkipStep() {
        // The config result is discarded and failures are only logged. Navigation and cache
        // clearing below run right away, without waiting for this request.
        this.repository.fetchAppConfig()
                .flatMapCompletable(status -> Completable.complete())
                .compose(RxTransformers.applySchedulersCompletable())
                .subscribe(new LogErrorObserver("Failed to skip adding gif."));

        this.view.openOnboardingAndFinish();
        this.gifEditor.clearBitmapCache();
    }

    @Override
    public void acceptGif(boolean anotherGif) {

        // Chain: loginUser, then savePhoto, then finishSignUp. A failure in either step skips
        // finishSignUp and goes through handleErrorsCompletable before being printed.
        final Disposable uploadSubscription = createGifRequest(anotherGif)
                .flatMapCompletable(this::uploadFrame)
                .compose(RxTransformers.applySchedulersCompletable())
                .compose(RxTransformers.withProgressCompletable(this.view))
                .compose(RxTransformers.handleErrorsCompletable(this.view))
                .subscribe(this::finishSignUp, Throwable::printStackTrace);
        this.disposables.add(uploadSubscription);
    }

    @Override
    public void rejectGif() {
        // Delegates to the view with no other state change.
        this.view.onPreviewLoadFailed();
    }

    @Override
    public void start() {
    }

    @Override
    public void dispose() {
        this.disposables.clear();
    }
}
