package common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/**
 * Wi-Fi helpers for WifiDetailActivity, and (marked below) the chart library's line-chart factory.
 */
public class Utils {

    // Signal quality in percent: -100 dBm or weaker is 0, -50 dBm or stronger is 100, linear in
    // between (-55 dBm gives 90).
    public static int getSignalPercent(int rssi) {
        if (rssi <= -100) {
            return 0;
        } else if (rssi >= -50) {
            return 100;
        }
        return 2 * (rssi + 100);
    }

    // Security named in a scan result's capabilities, e.g. "[WPA2-PSK-CCMP][ESS]" gives WPA2.
    // Newer systems write WPA2 as RSN, and WPA3 as RSN with SAE.
    public static String getEncryption(String capabilities) {
        if (capabilities.contains("SAE")) {
            return "WPA3";
        } else if (capabilities.contains("WPA2") || capabilities.contains("RSN")) {
            return "WPA2";
        } else if (capabilities.contains("WPA")) {
            return "WPA";
        } else if (capabilities.contains("WEP")) {
            return "WEP";
        }
        return "Open";
    }

    // Channel number of a frequency in MHz (2.4, 5 and 6 GHz bands); -1 when it is in none.
    public static int getChannel(int frequency) {
        if (frequency == 2484) {
            return 14;
        } else if (frequency >= 2412 && frequency < 2484) {
            return (frequency - 2407) / 5;
        } else if (frequency >= 5000 && frequency <= 5900) {
            return (frequency - 5000) / 5;
        } else if (frequency >= 5955 && frequency <= 7115) {
            return (frequency - 5950) / 5;
        }
        return -1;
    }

    // ---- Chart library part (stand-in, with ChartRenderer, DataSeries, SeriesRenderer,
    // XYSeriesCollection and PointStyle in stubs/java/common) ----

    // The library's line-chart factory: a View drawing the grid and axes, and each series as a
    // line through its points, in the renderer's axis ranges.
    public static View getLineChartView(Context context, final XYSeriesCollection dataSet, final ChartRenderer renderer) {
        return new View(context) {
            final Paint paint = new Paint();

            @Override
            protected void onDraw(Canvas canvas) {
                float w = getWidth(), h = getHeight();
                paint.setAntiAlias(renderer.antialiasing);
                if (renderer.applyBackgroundColor) {
                    canvas.drawColor(renderer.backgroundColor);
                }
                paint.setStrokeWidth(1f);
                paint.setColor(Color.LTGRAY);
                for (int i = 1; renderer.showGridX && i < renderer.xLabels; i++) {
                    canvas.drawLine(w * i / renderer.xLabels, 0, w * i / renderer.xLabels, h, paint);
                }
                for (int i = 1; renderer.showGridY && i < renderer.yLabels; i++) {
                    canvas.drawLine(0, h * i / renderer.yLabels, w, h * i / renderer.yLabels, paint);
                }
                if (renderer.showAxes) {
                    paint.setColor(Color.GRAY);
                    canvas.drawLine(0, 0, 0, h, paint);
                    canvas.drawLine(0, h, w, h, paint);
                }
                for (int s = 0; s < dataSet.series.size(); s++) {
                    SeriesRenderer r = renderer.seriesRenderers.get(s);
                    paint.setColor(r.color);
                    paint.setStyle(r.fillPoints ? Paint.Style.FILL : Paint.Style.STROKE);
                    float lastX = 0, lastY = 0;
                    for (int i = 0; i < dataSet.series.get(s).points.size(); i++) {
                        double[] p = dataSet.series.get(s).points.get(i);
                        float x = (float) ((p[0] - renderer.xMin) / (renderer.xMax - renderer.xMin) * w);
                        float y = (float) (h - (p[1] - renderer.yMin) / (renderer.yMax - renderer.yMin) * h);
                        paint.setStrokeWidth(r.lineWidth);
                        if (i > 0) {
                            canvas.drawLine(lastX, lastY, x, y, paint);
                        }
                        if (r.pointStyle == PointStyle.CIRCLE) {
                            paint.setStrokeWidth(r.pointStrokeWidth);
                            canvas.drawCircle(x, y, 3f, paint);
                        }
                        lastX = x;
                        lastY = y;
                    }
                }
            }
        };
    }
}
