// Stand-in for eftimoff's PatternView, a 3x3 lock-pattern grid: the cells a touch passes through make the pattern,
// and lifting the finger reports it.
package com.eftimoff.patternview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Nothing is drawn: no grid, dots or path are painted as in the library's view, and only touches
 * are tracked.
 */
public class PatternView extends View {
    public interface OnPatternDetectedListener {
        void onPatternDetected();
    }

    private static final int GRID = 3;

    private final List<String> cells = new ArrayList<>();
    private OnPatternDetectedListener listener;

    public PatternView(Context context) {
        super(context);
    }

    public PatternView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnPatternDetectedListener(OnPatternDetectedListener listener) {
        this.listener = listener;
    }

    /** The cells in the order touched, as row-column pairs: "000-001&000-002". */
    public String getPatternString() {
        StringBuilder pattern = new StringBuilder();
        for (String cell : cells) {
            pattern.append(pattern.length() == 0 ? "" : "&").append(cell);
        }
        return pattern.toString();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                cells.clear();
            case MotionEvent.ACTION_MOVE:
                int row = (int) (event.getY() * GRID / getHeight());
                int column = (int) (event.getX() * GRID / getWidth());
                String cell = String.format("%03d-%03d", row, column);
                if (row >= 0 && row < GRID && column >= 0 && column < GRID && !cells.contains(cell)) {
                    cells.add(cell);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!cells.isEmpty() && listener != null) {
                    listener.onPatternDetected();
                }
                return true;
            default:
                return false;
        }
    }
}
