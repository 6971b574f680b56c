// Stand-in for the chart library's series renderer (renamed into package common): how one series
// is drawn.
package common;

public class SeriesRenderer {
    public int color;
    public boolean fillPoints;
    public float lineWidth;
    public PointStyle pointStyle;
    public float pointStrokeWidth;
}
