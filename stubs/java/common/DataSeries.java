// Stand-in for the chart library's XY series (renamed into package common): a title and its
// points in the order added.
package common;

import java.util.ArrayList;
import java.util.List;

public class DataSeries {
    final String title;
    final List<double[]> points = new ArrayList<>();

    public DataSeries(String title) {
        this.title = title;
    }

    public void add(double x, double y) {
        points.add(new double[]{x, y});
    }
}
