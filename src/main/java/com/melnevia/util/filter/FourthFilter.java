/*
 * Chains saturation, contrast and vignette as one GPUImage filter group. The group applies them in
 * list order, so the vignette darkens the corners of an image whose colour and contrast have
 * already been raised.
 */
package com.melnevia.util.filter;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter;

import java.util.Arrays;

/**
 * The "Lomo" look of the GIF preview: strong colour and contrast with dark corners.
 */
public class FourthFilter extends GPUImageFilterGroup {

    public FourthFilter(Context context) {
        // Saturation 1.5 and contrast 1.3 are both above the neutral 1.0. The vignette takes the
        // library's default centre and range.
        super(Arrays.<GPUImageFilter>asList(
                new GPUImageSaturationFilter(1.5f),
                new GPUImageContrastFilter(1.3f),
                new GPUImageVignetteFilter()));
    }
}
