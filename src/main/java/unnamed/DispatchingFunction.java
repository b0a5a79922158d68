/*
 * Packs eleven unrelated actions into one ActionFunction: caseIndex picks a switch branch in
 * invoke, and the five Object slots, like input, are cast to whatever that branch needs. Branches
 * register an activity result launcher, fill a text input request, clear focus for a keyboard
 * action, add lazy list rows, track mouse wheel velocity, extend a navigation back stack, send an
 * intent to connected nodes, build a navigation graph or draw a text cursor. The fields are final,
 * so whatever persists between calls lives in the objects passed in, such as Ref holders and the
 * cached stroke paint.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;

import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContract;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;

import kotlin.Unit;
import kotlin.jvm.internal.Ref;
import kotlin.reflect.KClass;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public final class DispatchingFunction implements ActionFunction {

    /**
     * Values 0 to 9 have their own branches in invoke; any other value, negative ones included,
     * runs the default cursor-drawing branch.
     */
    public final int caseIndex;
    /**
     * Each branch casts these slots to its own types, so storing the wrong objects for a caseIndex
     * fails with a ClassCastException only when invoke runs.
     */
    public final Object first, second, third, fourth, fifth;

    /**
     * Fixed to the keyboard-action branch, caseIndex 2, with the arguments stored in declaration
     * order.
     */
    public DispatchingFunction(FocusController target, Activity activity, ActionFunction actionFunction, MutableStateHolder firstValue, MutableStateHolder secondValue) {
        this.caseIndex = 2;
        this.first = target;
        this.second = activity;
        this.third = actionFunction;
        this.fourth = firstValue;
        this.fifth = secondValue;
    }

    @Override // unnamed.ActionFunction
    public final Object invoke(Object input) {
        int index = this.caseIndex;
        // Empty list used as a default: case 5 replaces it when the entry is found, and case 9
        // passes it as the argument list of two of its routes.
        List list = CollectionsKt.emptyList();
        ComposeViewConfiguration noValue = null;
        // Returned by case 4 when a scroll sample was consumed.
        boolean present = true;
        Unit unit = Unit.INSTANCE;
        switch (index) {
            case 0: {
                LauncherHolder holder = (LauncherHolder) this.first;
                ActivityResultRegistry registry = (ActivityResultRegistry) this.second;
                String key = (String) this.third;
                ActivityResultContract geoDistance = (ActivityResultContract) this.fifth;
                MutableStateHolder listener = (MutableStateHolder) this.fourth;
                DisposableScope owner = (DisposableScope) input;
                // The launcher is stored on holder before the LauncherDisposable wrapping holder
                // is returned, so that object can reach the registered launcher.
                holder.launcher = registry.register(key, geoDistance, new UpdatedResultCallback(listener, 0));
                return new LauncherDisposable(holder, 0);
            }
            case 1: {
                EditorValue entry = (EditorValue) this.first;
                TextInputServiceAdapter owner = (TextInputServiceAdapter) this.second;
                ImeOptions contentScope = (ImeOptions) this.third;
                ImeActionHandler state = (ImeActionHandler) this.fifth;
                ActionFunction listener = (ActionFunction) this.fourth;
                TextInputMethodRequest view = (TextInputMethodRequest) input;
                TextInputModifierNode node = owner.textInputModifierNode;
                // The four caller-supplied fields are set unconditionally, before the fields that
                // depend on node.
                view.value = entry;
                view.imeOptions = contentScope;
                view.imeActionHandler = state;
                view.onValueChange = listener;
                // With no node, the field state, selection manager and view configuration all become null.
                view.legacyTextFieldState = node != null ? node.legacyTextFieldState : null;
                view.textFieldSelectionManager = node != null ? node.textFieldSelectionManager : null;
                // The view configuration is the LocalViewConfiguration value read through node,
                // current at the time of this call.
                view.viewConfiguration = node != null ? (ComposeViewConfiguration) CoroutineUtilsKt.currentValueOf(node, PlatformCompositionLocals.LocalViewConfiguration) : noValue;
                return unit;
            }
            case 2: {
                // A null input throws a NullPointerException at the getClass call below, before
                // focus is cleared.
                FocusController target = (FocusController) this.first;
                Activity activity = (Activity) this.second;
                ActionFunction callback = (ActionFunction) this.third;
                ValueHolder firstValue = (MutableStateHolder) this.fourth;
                ValueHolder secondValue = (MutableStateHolder) this.fifth;
                ((KeyboardActionScope) input).getClass();
                // clearFocus runs even when activity is null; only the callback is skipped.
                target.clearFocus(false);
                if (activity != null) {
                    // Both holder values are read as strings at call time, not when this function
                    // was built.
                    callback.invoke(new bn(activity, (String) firstValue.getValue(), (String) secondValue.getValue()));
                }
                return unit;
            }
            case 3: {
                y85 state = (y85) this.first;
                mv style = (mv) this.second;
                ActionFunction firstAction = (ActionFunction) this.third;
                ActionFunction secondAction = (ActionFunction) this.fifth;
                Provider2 provider = (Provider2) this.fourth;
                LazyListScope listScope = (LazyListScope) input;
                listScope.getClass();
                // Rows are added in order: a fixed vj6.b row, the main content row, and a footer
                // only when state.b is true and state.c is false.
                LazyListScope.item(listScope, null, vj6.b, 3);
                dc1 content = new dc1(state, style, firstAction, secondAction, 8);
                LazyListScope.item(listScope, null, new ComposableLambda(content, true, 175229952), 3);
                if (state.b && !state.c) {
                    t85 footer = new t85(3, provider);
                    LazyListScope.item(listScope, null, new ComposableLambda(footer, true, -1518676388), 3);
                }
                return unit;
            }
            case 4: {
                MouseWheelScrollingLogic tracker = (MouseWheelScrollingLogic) this.first;
                Ref.ObjectRef lastSample = (Ref.ObjectRef) this.second;
                Ref.FloatRef mappedValue = (Ref.FloatRef) this.third;
                ScrollingLogic converter = (ScrollingLogic) this.fifth;
                Ref.BooleanRef changed = (Ref.BooleanRef) this.fourth;
                // Unboxing throws if input is null.
                float floatValue = (Float) input;
                // A null sum means no pending deltas; the case then returns false and leaves every
                // Ref untouched.
                MouseWheelScrollDelta sample = MouseWheelScrollingLogic.sumOrNull(tracker.channel);
                if (sample != null) {
                    VelocityTracker trackers = tracker.velocityTracker;
                    long timestamp = sample.timeMillis;
                    // packed holds two floats. The high 32 bits go to the x tracker and the low 32
                    // bits to the y tracker, both with this timestamp.
                    long packed = sample.value;
                    trackers.xVelocityTracker.addDataPoint(Float.intBitsToFloat((int) (packed >> 32)), timestamp);
                    trackers.yVelocityTracker.addDataPoint(Float.intBitsToFloat((int) (packed & 0xffffffffL)), timestamp);
                    // The merged delta is written back to lastSample, so successive calls
                    // accumulate into one running total.
                    MouseWheelScrollDelta merged = ((MouseWheelScrollDelta) lastSample.element).plus(sample);
                    lastSample.element = merged;
                    // mappedValue becomes the converted merged total, and changed is true when
                    // that minus input is not a low delta; for example mapped 12 against input 10
                    // tests a difference of 2.
                    changed.element = !ScrollDeltas.isLowScrollingDelta((mappedValue.element = converter.toFloat(converter.reverseIfNeeded(merged.value))) - floatValue);
                }
                // Boxed as a Boolean: true when a sample was processed.
                return sample == null ? false : present;
            }
            case 5: {
                Ref.BooleanRef handled = (Ref.BooleanRef) this.first;
                ArrayList entries = (ArrayList) this.second;
                Ref.IntRef cursor = (Ref.IntRef) this.third;
                NavController navigator = (NavController) this.fifth;
                Bundle bundle = (Bundle) this.fourth;
                NavBackStackEntry entry = (NavBackStackEntry) input;
                entry.getClass();
                // handled is set before the lookup, so it becomes true even when entry is not in
                // entries.
                handled.element = true;
                // Example: cursor 2 with the entry at index 4 gives subList(2, 5), entries 2 to 4,
                // and cursor moves to 5; subList needs cursor no greater than index + 1 and
                // returns a view backed by entries.
                int indexOf = entries.indexOf(entry);
                if (indexOf != -1) {
                    int start = cursor.element;
                    int end = indexOf + 1;
                    list = entries.subList(start, end);
                    cursor.element = end;
                }
                // When the entry is missing, list stays the empty default.
                navigator.addEntryToBackStack(entry.destination, bundle, entry, list);
                return unit;
            }
            case 6: {
                xh7 request = (xh7) this.first;
                pb0 callback = (pb0) this.second;
                rk2 client = (rk2) this.third;
                qy4 context = (qy4) this.fifth;
                // Both listeners for every node run on this executor.
                Executor executor = (Executor) context.c;
                Intent intent = (Intent) this.fourth;
                List nodes = (List) input;
                // No nodes: the request's pb0 receives a NotFoundException and nothing is sent.
                if (nodes.size() == 0) {
                    ((pb0) request.c).b(new Resources.NotFoundException("No devices connected"));
                } else {
                    // One counter sized to the node count is shared by every node's success
                    // handler.
                    pj4 counter = new pj4(callback, nodes.size());
                    Iterator it = nodes.iterator();
                    while (it.hasNext()) {
                        qb7 node = (qb7) it.next();
                        b8 onSent = new b8(request, context, intent, counter, node);
                        // Per node, client.i is called with node.a; success goes to a b8 holding
                        // request, context, intent, counter and node, and failure goes to nj4 with
                        // request.
                        client.i(node.a).addOnSuccessListener(executor, new oj4(onSent, 0)).addOnFailureListener(executor, new nj4(request, 0));
                    }
                }
                return unit;
            }
            case 7: {
                rn4 screen = (rn4) this.first;
                in4 actions = (in4) this.second;
                ActionFunction firstAction = (ActionFunction) this.third;
                ActionFunction secondAction = (ActionFunction) this.fifth;
                Provider2 addAction = (Provider2) this.fourth;
                LazyListScope listScope = (LazyListScope) input;
                listScope.getClass();
                boolean editing = screen.b;
                for (pn4 section : (Iterable<pn4>) screen.c) {
                    // Keys are "section:" plus section.a, so section.a values must differ, as lazy
                    // list keys must be unique.
                    String key = "section:".concat(section.a);
                    qn4 kind = section.c;
                    p10 header = new p10(section, 10);
                    LazyListScope.item(listScope, key, new ComposableLambda(header, true, 1382359273), 2);
                    mn4 customItem;
                    List items;
                    // A custom section with screen.d set shows only that single item in place of
                    // section.d.
                    if (kind == qn4.Custom && (customItem = screen.d) != null) {
                        items = CollectionsKt.listOf(customItem);
                    } else {
                        items = section.d;
                    }
                    // One extra slot for the "add" row of the custom section while editing
                    int extra = (editing && kind == qn4.Custom) ? 1 : 0;
                    // Example: 3 items in the custom section while editing gives total 4; only 3
                    // rows come from items, and total is handed to the item content and the add
                    // row.
                    int total = items.size() + extra;
                    y64 keyFactory = new y64(4);
                    int size = items.size();
                    fy keys = new fy(6, keyFactory, items);
                    z10 contentTypes = new z10(5, items);
                    hn4 itemContent = new hn4(items, screen, total, actions, firstAction, secondAction);
                    listScope.items(size, keys, contentTypes, new ComposableLambda(itemContent, true, 2039820996));
                    if (extra != 0) {
                        pk0 addRow = new pk0(actions, total, addAction);
                        LazyListScope.item(listScope, "custom:add", new ComposableLambda(addRow, true, -1799025020), 2);
                    }
                }
                // The empty test looks only at each section's own d list, so a custom item from
                // screen.d alone does not count.
                boolean hasItems = false;
                for (pn4 section : (List<pn4>) screen.c) {
                    if (!section.d.isEmpty()) {
                        hasItems = true;
                        break;
                    }
                }
                if (hasItems) {
                    return unit;
                }
                // While editing, no placeholder is added even when every list is empty.
                if (!editing) {
                    p10 emptyContent = new p10(actions, 11);
                    LazyListScope.item(listScope, "empty", new ComposableLambda(emptyContent, true, -97622362), 2);
                }
                return unit;
            }
            case 8: {
                Provider2 firstProvider = (Provider2) this.first;
                Provider2 secondProvider = (Provider2) this.second;
                Provider2 thirdProvider = (Provider2) this.third;
                Provider2 fourthProvider = (Provider2) this.fifth;
                Provider2 fifthProvider = (Provider2) this.fourth;
                LazyListScope listScope = (LazyListScope) input;
                listScope.getClass();
                // Five fixed rows in this order, each a t85 with its own tag; fourthProvider comes
                // from field fifth and fifthProvider from field fourth.
                t85 firstItem = new t85(7, firstProvider);
                LazyListScope.item(listScope, null, new ComposableLambda(firstItem, true, -404247548), 3);
                t85 secondItem = new t85(0, secondProvider);
                LazyListScope.item(listScope, null, new ComposableLambda(secondItem, true, -1866136019), 3);
                t85 thirdItem = new t85(8, thirdProvider);
                LazyListScope.item(listScope, null, new ComposableLambda(thirdItem, true, 1049045964), 3);
                t85 fourthItem = new t85(9, fourthProvider);
                LazyListScope.item(listScope, null, new ComposableLambda(fourthItem, true, -330739349), 3);
                t85 fifthItem = new t85(10, fifthProvider);
                LazyListScope.item(listScope, null, new ComposableLambda(fifthItem, true, -1710524662), 3);
                return unit;
            }
            case 9: {
                o5 router = (o5) this.first;
                Router controller = (Router) this.second;
                ActionFunction navigateAction = (ActionFunction) this.third;
                Provider2 firstProvider = (Provider2) this.fifth;
                Provider2 secondProvider = (Provider2) this.fourth;
                NavGraphBuilder builder = (NavGraphBuilder) input;
                // These getClass calls act as null checks, throwing before any route is added.
                builder.getClass();
                controller.getClass();
                navigateAction.getClass();
                firstProvider.getClass();
                MapRouteScreen mainScreen = MapRouteScreen.INSTANCE;
                b8 mainContent = new b8(router, controller, navigateAction, firstProvider, 4);
                // First route: MapRouteScreen with GlobalSearchTab, the empty argument list and b8
                // content.
                NavGraphBuilder.navigation(builder, mainScreen, ReflectionFactory.kotlinClass(GlobalSearchTab.class), list, mainContent);
                d42 secondRoute = new d42(controller, 24);
                secondProvider.getClass();
                k85 secondScreen = k85.INSTANCE;
                secondScreen.getClass();
                // The second route takes its arguments from k85.b rather than the empty list.
                List secondArguments = k85.b;
                b8 secondContent = new b8(router, navigateAction, secondProvider, secondRoute, 14);
                NavGraphBuilder.navigation(builder, secondScreen, ReflectionFactory.kotlinClass(SmartSearchTab.class), secondArguments, secondContent);
                int sdkInt = Build.VERSION.SDK_INT;
                // The two version checks are exclusive: API 29 and above gets the
                // BluetoothSearchTab route and lower levels get the settings graph, so API 28 adds
                // only settings.
                if (sdkInt >= 29) {
                    d42 thirdRoute = new d42(controller, 23);
                    w30 thirdScreen = w30.INSTANCE;
                    z3 thirdContent = new z3(router, navigateAction, thirdRoute, 8);
                    NavGraphBuilder.navigation(builder, thirdScreen, ReflectionFactory.kotlinClass(BluetoothSearchTab.class), list, thirdContent);
                }
                if (sdkInt < 29) {
                    j15 settingsScreen = j15.INSTANCE;
                    KClass settingsClass = ReflectionFactory.kotlinClass(SettingsTab.class);
                    // Built as a separate builder with an empty map, filled by DelayHelper.e0,
                    // then built and appended straight to builder.destinations.
                    NavGraphBuilder settingsBuilder = new NavGraphBuilder(builder.provider, settingsScreen, settingsClass, MapsKt.emptyMap());
                    DelayHelper.e0(settingsBuilder, router, controller, null);
                    NavGraph destination = settingsBuilder.build();
                    builder.destinations.add(destination);
                }
                return unit;
            }
            default: {
                ReferenceState referenceState = (ReferenceState) this.first;
                TransformedText.OffsetMapping offsetMapping = (TransformedText.OffsetMapping) this.second;
                EditorValue textValue = (EditorValue) this.third;
                LegacyTextFieldState layoutHolder = (LegacyTextFieldState) this.fifth;
                SolidColor brush = (SolidColor) this.fourth;
                ContentDrawScope drawScope = (ContentDrawScope) input;
                // Content is drawn first, so the cursor line sits on top and the text still
                // appears when the cursor is skipped.
                drawScope.drawContent();
                CanvasDrawScope canvasScope = drawScope.canvasDrawScope;
                // A zero alpha skips the cursor entirely.
                float alpha = referenceState.c.g();
                if (alpha != 0.0f) {
                    long selection = textValue.selection;
                    int rangeMarker = TextRange.ZERO;
                    // The selection start, in the high 32 bits, is mapped to a transformed offset
                    // to match the layout.
                    int offset = offsetMapping.originalToTransformed((int) (selection >> 32));
                    TextLayoutResultProxy layout = layoutHolder.getLayoutResult();
                    // Without a layout the rectangle is all zeros, giving a zero-height line
                    // clamped to x = halfWidth.
                    FloatRect cursorRect = layout != null ? layout.value.getCursorRect(offset) : new FloatRect(0.0f, 0.0f, 0.0f, 0.0f);
                    // The stroke width is the floored value of toPx(2.0f), but never below 1.
                    float floor = (float) Math.floor(drawScope.toPx(2.0f));
                    if (floor < 1.0f) {
                        floor = 1.0f;
                    }
                    float left = cursorRect.left;
                    float halfWidth = floor / 2.0f;
                    float x = left + halfWidth;
                    // maxX is the canvas width from the high 32 bits of size minus halfWidth,
                    // keeping the stroke inside; the lower bound is applied last, so it wins on a
                    // canvas narrower than the stroke.
                    float maxX = Float.intBitsToFloat((int) (canvasScope.getSize() >> 32)) - halfWidth;
                    if (x > maxX) {
                        x = maxX;
                    }
                    if (x < halfWidth) {
                        x = halfWidth;
                    }
                    // Odd stroke widths are centred on a half pixel to stay sharp
                    float cursorX;
                    // Example: width 3 and left 10 give x 11.5, which stays 11.5 as floor 11 plus
                    // 0.5; width 2 and left 10.3 give x 11.3, rounded to 11.
                    if (((int) floor) % 2 == 1) {
                        cursorX = (float) Math.floor(x) + 0.5f;
                    } else {
                        cursorX = (float) Math.rint(x);
                    }
                    float top = cursorRect.top;
                    // start packs cursorX in the high 32 bits and top in the low 32; end does the
                    // same with bottom, so the line is vertical.
                    long start = (long) Float.floatToRawIntBits(cursorX) << 32 | Float.floatToRawIntBits(top) & 0xffffffffL;
                    float bottom = cursorRect.bottom;
                    long end = (long) Float.floatToRawIntBits(cursorX) << 32 | Float.floatToRawIntBits(bottom) & 0xffffffffL;
                    AndroidCanvas canvas = canvasScope.drawParams.canvas;
                    AndroidPaint paint = canvasScope.strokePaint;
                    // The paint is created once and cached on canvasScope.strokePaint. Later draws reuse it,
                    // so each setting below is reset only when it differs.
                    if (paint == null) {
                        paint = AndroidPaints.newPaint();
                        paint.setStyle(1);
                        canvasScope.strokePaint = paint;
                    }
                    Paint nativePaint = paint.internalPaint;
                    // The brush colour and alpha are applied on every draw, before the other
                    // settings are compared.
                    brush.applyTo(alpha, canvasScope.getSize(), paint);
                    if (!ObjectsUtils.areEqual(paint.colorFilter, null)) {
                        paint.setColorFilter(null);
                    }
                    if (paint.blendMode != 3) {
                        paint.setBlendMode(3);
                    }
                    if (nativePaint.getStrokeWidth() != floor) {
                        paint.setStrokeWidth(floor);
                    }
                    if (nativePaint.getStrokeMiter() != 4.0f) {
                        nativePaint.setStrokeMiter(4.0f);
                    }
                    if (paint.getStrokeCap() != 0) {
                        paint.setStrokeCap(0);
                    }
                    if (paint.getStrokeJoin() != 0) {
                        paint.setStrokeJoin(0);
                    }
                    if (!nativePaint.isFilterBitmap()) {
                        paint.setFilterQuality(1);
                    }
                    canvas.drawLine(start, end, paint);
                }
                return unit;
            }
        }
    }

    /**
     * Parameter order puts fifth before fourth, so the fourth positional argument lands in field
     * fifth and the fifth in field fourth.
     */
    public DispatchingFunction(Object first, Object second, Object third, Object fifth, Object fourth, int caseIndex) {
        this.caseIndex = caseIndex;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fifth = fifth;
        this.fourth = fourth;
    }
}
