/*
 * Builds one GPUImage filter group for the preview. The group runs its filters in list order, each
 * taking the previous filter's output, so white balance comes first, then brightness, then
 * contrast.
 */
package com.melnevia.util.filter;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageWhiteBalanceFilter;

import java.util.Arrays;

/**
 * The "Rise" look of the GIF preview: warm, bright and slightly soft.
 */
public class FirstFilter extends GPUImageFilterGroup {

    public FirstFilter(Context context) {
        // Contrast 0.9 is below the neutral 1.0, so it flattens tones slightly after brightness
        // 0.05 has lifted every channel.
        super(Arrays.<GPUImageFilter>asList(
                new GPUImageWhiteBalanceFilter(6000f, 0f),
                new GPUImageBrightnessFilter(0.05f),
                new GPUImageContrastFilter(0.9f)));
    }
}
