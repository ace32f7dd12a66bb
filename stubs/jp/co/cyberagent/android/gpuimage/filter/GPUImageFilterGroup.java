// Stand-in for GPUImage's filter group (see ../GPUImage.java): the filters in list order.
package jp.co.cyberagent.android.gpuimage.filter;

import java.util.List;

public class GPUImageFilterGroup extends GPUImageFilter {

    private final List<GPUImageFilter> filters;

    public GPUImageFilterGroup(List<GPUImageFilter> filters) {
        this.filters = filters;
    }

    @Override
    public void apply(float[] rgb, float x, float y) {
        for (GPUImageFilter filter : filters) {
            filter.apply(rgb, x, y);
        }
    }
}
