// Stand-in for the chart library's multiple-series data set (renamed into package common): the
// series drawn by Utils.getLineChartView, one renderer each at the same index.
package common;

import java.util.ArrayList;
import java.util.List;

public class XYSeriesCollection {
    public final List<DataSeries> series = new ArrayList<>();
}
