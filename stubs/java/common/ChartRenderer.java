// Stand-in for the chart library's multiple-series renderer (renamed into package common): the
// chart's axis ranges, grid and look, and one SeriesRenderer per series of the data set.
// Utils.getLineChartView (src/main/java/common/Utils.java) is the library's factory that draws it.
package common;

import java.util.ArrayList;
import java.util.List;

public class ChartRenderer {
    public int backgroundColor;
    public boolean applyBackgroundColor;
    public boolean showLegend;
    public int xLabels;
    public int yLabels;
    public String xTitle;
    public String[] yTitles = new String[1];
    public boolean showGridX;
    public boolean showGridY;
    public boolean showAxes;
    public boolean zoomEnabled;
    public boolean antialiasing;
    public final List<SeriesRenderer> seriesRenderers = new ArrayList<>();
    /**
     * Defaults are 0 to 1 here; the library fits unset ranges to the data.
     */
    double xMin, xMax = 1, yMin, yMax = 1;

    // scale: the y axis (scale) of a chart with several; this app has only scale 0
    public void setXAxisMin(double value, int scale) {
        xMin = value;
    }

    public void setXAxisMax(double value, int scale) {
        xMax = value;
    }

    public void setYAxisMin(double value, int scale) {
        yMin = value;
    }

    public void setYAxisMax(double value, int scale) {
        yMax = value;
    }
}
