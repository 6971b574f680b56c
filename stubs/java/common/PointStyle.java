// Stand-in for the chart library's point style (renamed into package common); only the style
// WifiDetailActivity uses.
package common;

public enum PointStyle {
    CIRCLE
}
