// Stand-in for androidx.compose.ui.node.LayoutNode: one node of the tree a composition builds, shown as a plain Android view.
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;

public class UiNode {
    public static final String LAYOUT = "layout";
    public static final String ROW = "row";
    public static final String COLUMN = "column";
    public static final String BOX = "box";
    public static final String LIST = "list";
    public static final String TEXT = "text";
    public static final String SWITCH = "switch";
    public static final String SLIDER = "slider";
    public static final String TEXT_FIELD = "textField";
    public static final String IMAGE = "image";
    public static final String DIALOG = "dialog";

    public String kind = LAYOUT;
    public final List<UiNode> children = new ArrayList<>();
    public Object measurePolicy;
    public Object modifier;
    public Object locals;
    public int keyHash;
    public CharSequence text;
    public String description;
    public boolean checked;
    public float value;
    public float rangeStart;
    public float rangeEnd = 1f;
    /** A Function0 run on click. */
    public Object onClick;
    /** A Function1 given the new value (Boolean, Float or String). */
    public Object onChange;
    /** A Function0 run when a dialog is dismissed. */
    public Object onDismiss;

    public UiNode() {
    }

    public UiNode(String kind) {
        this.kind = kind;
    }

    /** Applies a node setter the way the real ComposeUiNode setters do, by what they set. */
    public void set(String what, Object value) {
        // Any other setter name is ignored and a non-number key hash becomes 0, whereas
        // ComposeUiNode's setters each apply their value.
        switch (what) {
            case "measurePolicy":
                measurePolicy = value;
                break;
            case "modifier":
                modifier = value;
                break;
            case "locals":
                locals = value;
                break;
            case "keyHash":
                keyHash = value instanceof Number ? ((Number) value).intValue() : 0;
                break;
            default:
                break;
        }
    }

    /** The layout kind, from the node's own kind or its measure policy. */
    String layoutKind() {
        if (!LAYOUT.equals(kind)) {
            return kind;
        }
        if (measurePolicy instanceof RowMeasurePolicy) {
            return ROW;
        }
        if (measurePolicy instanceof BoxMeasurePolicy) {
            return BOX;
        }
        // A layout node with any other measure policy, or none, is drawn as a vertical column,
        // whereas LayoutNode measures with the policy itself.
        return COLUMN;
    }

    /** Builds the Android view for this node and its children; dialogs are collected apart. */
    public View toView(Context context, List<Dialog> dialogs) {
        View view;
        String k = layoutKind();
        switch (k) {
            case TEXT: {
                TextView tv = new TextView(context);
                tv.setText(text);
                view = tv;
                break;
            }
            case SWITCH: {
                Switch sw = new Switch(context);
                sw.setChecked(checked);
                if (text != null) {
                    sw.setText(text);
                }
                // A flip is handed on, then the switch shows its node's state again, as a Compose switch shows its
                // state: a change that was stored comes back as a new composition.
                sw.setOnCheckedChangeListener((b, isChecked) -> {
                    if (isChecked != checked) {
                        call1(onChange, isChecked);
                        b.setChecked(checked);
                    }
                });
                view = sw;
                break;
            }
            case SLIDER: {
                SeekBar bar = new SeekBar(context);
                // The position is kept in 1000 steps over the range, unlike a continuous Compose
                // Slider: a range of 0 to 10 with value 2.5 gives progress 250, a drag to 251
                // reports 2.51, and an empty range shows 0.
                bar.setMax(1000);
                float span = rangeEnd - rangeStart;
                bar.setProgress(span == 0f ? 0 : Math.round((value - rangeStart) / span * 1000f));
                bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        if (fromUser) {
                            call1(onChange, rangeStart + span * progress / 1000f);
                        }
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {
                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                    }
                });
                view = bar;
                break;
            }
            case TEXT_FIELD: {
                EditText edit = new EditText(context);
                edit.setText(text);
                if (description != null) {
                    edit.setHint(description);
                }
                edit.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        call1(onChange, s.toString());
                    }
                });
                view = edit;
                break;
            }
            case IMAGE: {
                // A 1-pixel placeholder that carries only the description; nothing is drawn,
                // unlike Compose Image.
                View placeholder = new View(context);
                placeholder.setContentDescription(description);
                placeholder.setMinimumWidth(1);
                placeholder.setMinimumHeight(1);
                view = placeholder;
                break;
            }
            case BOX: {
                FrameLayout frame = new FrameLayout(context);
                addChildren(context, frame, dialogs);
                view = frame;
                break;
            }
            case DIALOG: {
                LinearLayout content = new LinearLayout(context);
                content.setOrientation(LinearLayout.VERTICAL);
                addChildren(context, content, dialogs);
                // The dialog is built and collected but not shown here, unlike Compose's Dialog,
                // which appears once composed; its node adds no view to the tree.
                Dialog dialog = new Dialog(context);
                dialog.setContentView(content);
                dialog.setOnCancelListener(d -> call0(onDismiss));
                dialogs.add(dialog);
                return null;
            }
            default: {
                LinearLayout linear = new LinearLayout(context);
                linear.setOrientation(ROW.equals(k) ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
                addChildren(context, linear, dialogs);
                view = linear;
                break;
            }
        }
        Object click = onClick != null ? onClick : Modifiers.clickOf(modifier);
        if (click != null) {
            final Object c = click;
            view.setClickable(true);
            view.setOnClickListener(v -> call0(c));
        }
        if (description != null && view.getContentDescription() == null) {
            view.setContentDescription(description);
        }
        return view;
    }

    private void addChildren(Context context, ViewGroup group, List<Dialog> dialogs) {
        for (UiNode child : children) {
            View v = child.toView(context, dialogs);
            if (v != null) {
                group.addView(v);
            }
        }
    }

    /** All texts under this node, in order (for reading a screen). */
    public void collectTexts(List<String> out) {
        if (text != null) {
            out.add(text.toString());
        }
        for (UiNode child : children) {
            child.collectTexts(out);
        }
    }

    @SuppressWarnings("unchecked")
    static void call0(Object f) {
        if (f instanceof kotlin.jvm.functions.Function0) {
            ((kotlin.jvm.functions.Function0<Object>) f).invoke();
        } else if (f instanceof Runnable) {
            ((Runnable) f).run();
        }
    }

    @SuppressWarnings("unchecked")
    static void call1(Object f, Object arg) {
        if (f instanceof kotlin.jvm.functions.Function1) {
            ((kotlin.jvm.functions.Function1<Object, Object>) f).invoke(arg);
        }
    }
}
