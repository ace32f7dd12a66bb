/*
 * Combines brightness, contrast and saturation into one GPUImage filter group applied in list
 * order. The brightness shift is made before contrast spreads tones away from middle grey.
 */
package com.melnevia.util.filter;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter;

import java.util.Arrays;

/**
 * The "Amaro" look of the GIF preview: brighter, with more contrast and colour.
 */
public class SecondFilter extends GPUImageFilterGroup {

    public SecondFilter(Context context) {
        // Both 1.2 values sit just above the neutral 1.0. A brightness of 0 would leave the image
        // unchanged, so 0.1 is a mild lift.
        super(Arrays.<GPUImageFilter>asList(
                new GPUImageBrightnessFilter(0.1f),
                new GPUImageContrastFilter(1.2f),
                new GPUImageSaturationFilter(1.2f)));
    }
}
