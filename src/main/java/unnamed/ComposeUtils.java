/*
 * A static toolbox that several parts of the app call. It holds collection-to-array copying and
 * index checks, Compose UI helpers (a sign-in button, a remembered animation state, an
 * activity-result launcher), text layout and canvas depth toggling, Bluetooth device
 * classification, color compositing and coroutine exception dispatch. Most methods stand alone.
 * The shared mutable state is the two reflected barrier methods and their fetched flag, which
 * setZEnabled fills once and then reuses. The composable methods read and write remembered slots
 * in a fixed order, so their remember calls must not be reordered or made conditional.
 */
package unnamed;

import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Build;
import android.provider.Settings;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.inputmethod.ExtractedText;

import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.ActivityResultRegistryOwner;

import com.ua.selvirex.antitheft.R;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.ClassReference;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.internal.DiagnosticCoroutineContextException;
import kotlinx.coroutines.internal.ExceptionSuccessfullyProcessed;
import kotlin.jvm.functions.Function1;

public abstract class ComposeUtils {
    /**
     * Cached reflective handles used by setZEnabled below API 29. Each stays null if its lookup
     * failed, and setZEnabled then skips that call.
     */
    public static Method reorderBarrierMethod;
    public static Method inorderBarrierMethod;
    /**
     * Set after the first lookup attempt, whether or not it succeeded, so the lookup is tried only
     * once per process.
     */
    public static boolean barrierMethodsFetched;
    public static final Continuation[] emptyContinuationArray = new Continuation[0];
    /**
     * toObjectArray returns this one instance for every empty collection, so callers must not
     * write into the result or expect a new array.
     */
    public static final Object[] EMPTY_OBJECT_ARRAY = new Object[0];
    public static final Object lock = new Object();
    public static final ShapeKeyTokens defaultCornerShape = ShapeKeyTokens.CornerNone;
    public static final float defaultWidth = 96f;
    public static final float smallSpacing = 4;
    public static final float minTouchTarget = 44f;
    public static final ColorSchemeKeyTokens surfaceColor = ColorSchemeKeyTokens.Surface;
    public static final float largeSize80 = 80f;
    public static final ColorSchemeKeyTokens onSurfaceColor = ColorSchemeKeyTokens.OnSurface;
    public static final ColorSchemeKeyTokens contentColor = onSurfaceColor;
    public static final float iconSize = 20f;
    public static final ColorSchemeKeyTokens primaryColor = ColorSchemeKeyTokens.Primary;
    public static final float mediumSize = 40f;
    public static final ColorSchemeKeyTokens onSurfaceVariantColor = ColorSchemeKeyTokens.OnSurfaceVariant;
    /**
     * Five distinct objects with no content; only their identity can tell them apart.
     */
    public static final Object firstSentinel = new Object();
    public static final Object secondSentinel = new Object();
    public static final Object thirdSentinel = new Object();
    public static final Object fourthSentinel = new Object();
    public static final Object fifthSentinel = new Object();
    public static final Feature registerFeature = new Feature("register", -1, 1L, true);
    public static final Feature[] features;

    static {
        // The two entries differ only in name: "register" from the shared field, and a local
        // "unregister" built with the same -1, 1L, true arguments.
        Feature[] featureArray = new Feature[2];
        Feature unregisterFeature = new Feature("unregister", -1, 1L, true);
        featureArray[0] = registerFeature;
        featureArray[1] = unregisterFeature;
        features = featureArray;
    }

    /**
     * Follows the Collection.toArray(T[]) contract. The caller's array is reused when it holds at
     * least size() elements, with a null written after the last element when there is room;
     * otherwise a new array of the same component type is made. The loop trusts the iterator over
     * size(), so a collection that grows or shrinks during the copy still gives an array of the
     * exact count.
     */
    public static final Object[] toTypedArray(java.util.Collection collection, Object[] objArr) {
        // getClass() serves only as a null check: a null collection or array throws
        // NullPointerException here.
        collection.getClass();
        objArr.getClass();
        int size = collection.size();
        if (size == 0) {
            if (objArr.length > 0) {
                objArr[0] = null;
            }
            return objArr;
        }
        Iterator it = collection.iterator();
        // size() said non-empty but the iterator yields nothing, so this is treated like the empty
        // case.
        if (!it.hasNext()) {
            if (objArr.length > 0) {
                objArr[0] = null;
            }
            return objArr;
        }
        Object[] objArr2 = objArr.length >= size ? objArr : (Object[]) Array.newInstance(objArr.getClass().getComponentType(), size);
        int i = 0;
        while (true) {
            int i2 = i + 1;
            objArr2[i] = it.next();
            // The array is full but the iterator still has elements, so it grows to about 1.5
            // times: for 10 filled slots, (10*3+1)>>>1 = 15.
            if (i2 >= objArr2.length) {
                if (!it.hasNext()) {
                    return objArr2;
                }
                int i3 = (i2 * 3) + 1;
                int i4 = i3 >>> 1;
                // The grown length is no larger than the current one only when i2*3+1 wrapped past
                // int range. The length is then capped at 2147483645, and OutOfMemoryError is
                // thrown once even that cap is reached.
                if (i4 <= i2) {
                    if (i2 >= 2147483645) {
                        throw new OutOfMemoryError();
                    }
                    i3 = 2147483645;
                } else {
                    i3 = i4;
                }
                objArr2 = Arrays.copyOf(objArr2, i3);
            } else if (!it.hasNext()) {
                // With the caller's array reused, a null marks the end. Otherwise the grown array
                // is trimmed to the exact count, e.g. 7 elements in a 15-slot array gives
                // copyOf(…, 7).
                if (objArr2 == objArr) {
                    objArr[i2] = null;
                    return objArr;
                }
                return Arrays.copyOf(objArr2, i2);
            }
            i = i2;
        }
    }

    public static ScaleFactor unitSize() {
        return new ScaleFactor(1.0f, 1.0f);
    }

    /**
     * Composable sign-in button that picks a filled style in dark theme and an outlined style in
     * light theme, both with the Google logo icon and the same color pair. The restart group and
     * the scope set at the end let Compose rerun the function alone with the same provider and
     * flags.
     */
    public static final void SignInWithGoogleButton(Provider2 provider2, Composer composer, int i) {
        Integer icon = R.drawable.ic_google_color_logo_24;
        provider2.getClass();
        composer.startRestartGroup(-2090527148);
        // Bit value 4 marks the provider as changed since the last composition, and 2 as
        // unchanged; these bits are ORed with the caller's flags. Example: changed provider with i
        // = 0 gives 4, so (4 & 3) != 2 and the body runs. Unchanged gives 2 and may be skipped.
        int i2 = (composer.changedInstance(provider2) ? 4 : 2) | i;
        if (composer.shouldExecute(i2 & 1, (i2 & 3) != 2)) {
            if (ThemeState.isDarkTheme(composer)) {
                composer.startReplaceGroup(-1868329110);
                Modifier modifier = Modifiers.standard;
                ButtonDefaultValues defaults = SignInButtonDefaults.defaults;
                ButtonColors colors = SignInButtonDefaults.colors(ColorUtils.defaultContainer, ColorUtils.defaultContent, composer);
                // The click wrapper is rebuilt only when the provider changed or nothing is stored
                // yet; otherwise the remembered wrapper is reused across recompositions.
                boolean z = (i2 & 14) == 4;
                Object onClick = composer.rememberedValue();
                if (z || onClick == ComposerCompanion.empty) {
                    onClick = new ProviderLambda(7, provider2);
                    composer.updateRememberedValue(onClick);
                }
                UiHelpers.iconTextButton((Provider2) onClick, modifier, false, R.string.sign_in_with_google, 0L, icon, true, colors, composer, 1572912, 20);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1867522552);
                Modifier modifier = Modifiers.standard;
                ButtonDefaultValues defaults = SignInButtonDefaults.defaults;
                // The light-theme branch passes the provider straight through, so it needs no
                // remembered wrapper. Its flags keep the caller's provider bits (i2 & 0xe) and add
                // 0x30.
                RuntimeHelpers.outlinedIconTextButton(provider2, modifier, false, R.string.sign_in_with_google, icon, null,
                        SignInButtonDefaults.colors(ColorUtils.defaultContainer, ColorUtils.defaultContent, composer), composer,
                        i2 & 0xe | 0x30, 100);
                composer.end(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Stored so a later recomposition of only this scope calls back in with the original
            // provider and flags.
            scope.updateBlock = new RestartLambda(provider2, i, 3);
        }
    }

    /**
     * Puts the int in the upper 32 bits and leaves the lower half zero, e.g. 3 becomes
     * 0x0000000300000000L. Negative values are sign-extended before the shift, so the high half
     * keeps their bits.
     */
    public static final long toLongHigh(int i) {
        int unspecified = PackedInts.unspecified;
        return (long) i << 32;
    }

    /**
     * The offset is first mapped through the transformed text's offset mapping, so it must be an
     * offset into the untransformed text. With no layout result, the cursor starts from a zero
     * rect.
     */
    public static final FloatRect cursorRectInScroller(ScreenDensity density, int offset, TransformedText transformedText, TextLayoutResult textLayoutResult, boolean rtl, int textFieldWidth) {
        FloatRect cursorRect;
        if (textLayoutResult != null) {
            cursorRect = textLayoutResult.getCursorRect(transformedText.offsetMapping.originalToTransformed(offset));
        } else {
            cursorRect = FloatRect.ZERO;
        }
        float left = cursorRect.left;
        int thickness = density.toPx(2.0f);
        // In right-to-left mode the 2dp-wide cursor is mirrored across the field width. Example:
        // left 10, thickness 4, width 100 gives 86..90 in RTL and 10..14 otherwise.
        float start = rtl ? textFieldWidth - left - thickness : left;
        float end = rtl ? textFieldWidth - left : thickness + left;
        return new FloatRect(start, cursorRect.top, end, cursorRect.bottom);
    }

    /**
     * Reports the whole text as the changed range: start 0, partial end at the text length and
     * partial start -1. The selection is copied from the packed range value.
     */
    public static final ExtractedText toExtractedText(TextValue value) {
        ExtractedText extractedText = new ExtractedText();
        String str = value.text.raw;
        extractedText.text = str;
        extractedText.startOffset = 0;
        extractedText.partialEndOffset = str.length();
        extractedText.partialStartOffset = -1;
        long selection = value.selection;
        extractedText.selectionStart = TextRangeUtils.start(selection);
        extractedText.selectionEnd = TextRangeUtils.end(selection);
        // Flag value 1 is ExtractedText.FLAG_SINGLE_LINE. It is set only when the text has no
        // newline.
        extractedText.flags = !TextUtils2.containsChar(value.text.raw, '\n') ? 1 : 0;
        return extractedText;
    }

    /**
     * Remembers one animation state per call site and starts a launched effect that drives it.
     * Bits in i choose defaults: bit 8 forces restart off, bit 32 resets speed to 1.0, and bit 64
     * limits iterations to 1, which is otherwise Integer.MAX_VALUE. A NaN or infinite speed is
     * rejected before any slot is touched.
     */
    public static final SteppedAnimationState animateCompositionAsState(AnimationComposition composition, boolean isPlaying, boolean restartOnPlay, float f, Composer composer, int i) {
        composer.startReplaceableGroup(683659508);
        boolean restart = (i & 8) != 0 ? false : restartOnPlay;
        if ((i & 32) != 0) {
            f = 1.0f;
        }
        int iterations = (i & 64) != 0 ? 1 : Integer.MAX_VALUE;
        if (Float.isInfinite(f) || Float.isNaN(f)) {
            throw new IllegalArgumentException(("Speed must be a finite number. It is " + f + ".").toString());
        }
        composer.startReplaceableGroup(2024497114);
        composer.startReplaceableGroup(-610207850);
        Object remembered = composer.rememberedValue();
        EmptySlot empty = ComposerCompanion.empty;
        if (remembered == empty) {
            remembered = new SteppedAnimationState();
            composer.updateRememberedValue(remembered);
        }
        SteppedAnimationState animation = (SteppedAnimationState) remembered;
        composer.end(false);
        composer.end(false);
        composer.startReplaceableGroup(-180606964);
        // Holds the isPlaying value from the first composition; later values of isPlaying do not
        // overwrite this remembered state here.
        Object playingState = composer.rememberedValue();
        if (playingState == empty) {
            playingState = RuntimeHelpers.mutableStateOf(isPlaying);
            composer.updateRememberedValue(playingState);
        }
        MutableValue wasPlaying = (MutableValue) playingState;
        composer.end(false);
        composer.startReplaceableGroup(-180606834);
        Object[] keys = new Object[5];
        keys[0] = composition;
        Context context = (Context) composer.consume(AndroidLocals.CONTEXT);
        Matrix matrix = MatrixCache.shared;
        // The speed is divided by the system animator duration scale, which defaults to 1.
        // Example: speed 1 at scale 0.5 gives an effective speed of 2.
        float sys = f / Settings.Global.getFloat(context.getContentResolver(), "animator_duration_scale", 1.0f);
        composer.end(false);
        keys[1] = isPlaying;
        keys[2] = null;
        keys[3] = sys;
        // The effect restarts whenever the composition, isPlaying, effective speed or iteration
        // count changes.
        keys[4] = iterations;
        RuntimeHelpers.launchedEffect(keys, new ToggleStateUpdater(isPlaying, true, animation, composition, iterations, restart, sys, wasPlaying, null), composer);
        composer.end(false);
        return animation;
    }

    /**
     * Valid element indexes are 0 to size - 1. Anything else goes to Failures.indexOutOfBounds
     * with both values in the message.
     */
    public static final void checkIndex(int i, int i2) {
        if (i < 0 || i >= i2) {
            Failures.indexOutOfBounds(MessageBuilder.withTwoValues("index: ", i, i2, ", size: "));
        }
    }

    /**
     * Like checkIndex, but index == size is allowed, as for insertion points.
     */
    public static final void checkPositionIndex(int i, int i2) {
        if (i < 0 || i > i2) {
            Failures.indexOutOfBounds(MessageBuilder.withTwoValues("index: ", i, i2, ", size: "));
        }
    }

    /**
     * Bounds failures are reported first: fromIndex 6, toIndex 8, size 7 gives the range failure.
     * Only when the bounds hold is fromIndex > toIndex reported as an illegal argument, e.g. 3 and
     * 2 with size 5.
     */
    public static final void checkFromToIndex(int i, int i2, int i3) {
        if (i < 0 || i2 > i3) {
            RangeFailures.outOfRange(i3, MessageBuilder.withRange(i, i2, "fromIndex: ", ", toIndex: ", ", size: "));
            return;
        }
        if (i > i2) {
            Failures.illegalArgument(MessageBuilder.withTwoValues("fromIndex: ", i, i2, " > toIndex: "));
        }
    }

    /**
     * Null sorts before any value. The same reference, including two nulls, compares as 0 without
     * calling compareTo.
     */
    public static int compareNullable(Comparable comparable, Comparable other) {
        if (comparable == other) {
            return 0;
        }
        if (comparable == null) {
            return -1;
        }
        if (other == null) {
            return 1;
        }
        return comparable.compareTo(other);
    }

    /**
     * Lays out text from offset 0 to end with fixed line spacing (add 0, multiply 1) and no
     * indents. The line-break style arguments take effect only on API 33 and above; fallback line
     * spacing is set from API 28 and width bounds from API 35.
     */
    public static StaticLayout createStaticLayout(CharSequence text, TextPaint paint, int width, int end,
            TextDirectionHeuristic heuristic, Layout.Alignment alignment, int maxLines, TextUtils.TruncateAt ellipsize,
            int ellipsizedWidth, int justificationMode, boolean includePad, int breakStrategy, int lineBreakStyle,
            int lineBreakWordStyle, int hyphenationFrequency) {
        // end below 0 fails here, and the next check fails it again together with any end beyond
        // the text length.
        if (end < 0) {
            LayoutChecks.fail("invalid start value");
        }
        int length = text.length();
        if (end < 0 || end > length) {
            LayoutChecks.fail("invalid end value");
        }
        if (maxLines < 0) {
            LayoutChecks.fail("invalid maxLines value");
        }
        if (width < 0) {
            LayoutChecks.fail("invalid width value");
        }
        if (ellipsizedWidth < 0) {
            LayoutChecks.fail("invalid ellipsizedWidth value");
        }
        StaticLayout.Builder builder = StaticLayout.Builder.obtain(text, 0, end, paint, width);
        builder.setTextDirection(heuristic);
        builder.setAlignment(alignment);
        builder.setMaxLines(maxLines);
        builder.setEllipsize(ellipsize);
        builder.setEllipsizedWidth(ellipsizedWidth);
        builder.setLineSpacing(0.0F, 1.0F);
        builder.setIncludePad(includePad);
        builder.setBreakStrategy(breakStrategy);
        builder.setHyphenationFrequency(hyphenationFrequency);
        builder.setIndents(null, null);
        builder.setJustificationMode(justificationMode);
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 28) {
            StaticLayoutApi28.setUseLineSpacingFromFallbacks(builder);
        }
        if (sdkInt >= 33) {
            StaticLayoutApi33.setLineBreakConfig(builder, StaticLayoutApi33.lineBreakConfigBuilder()
                    .setLineBreakStyle(lineBreakStyle).setLineBreakWordStyle(lineBreakWordStyle).build());
        }
        if (sdkInt >= 35) {
            StaticLayoutApi35.setUseBoundsForWidth(builder);
        }
        return builder.build();
    }

    /**
     * From API 29 the public enableZ and disableZ are used. Below that, hidden Canvas barrier
     * methods are reflected once and cached: enable inserts a reorder barrier and disable an
     * inorder barrier. Lookup or call failures are ignored, so on devices without these methods
     * the call does nothing.
     */
    public static void setZEnabled(Canvas canvas, boolean enable) {
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 29) {
            if (enable) {
                canvas.enableZ();
                return;
            }
            canvas.disableZ();
            return;
        }
        if (!barrierMethodsFetched) {
            try {
                if (sdkInt == 28) {
                    // On API 28 the hidden barrier methods are looked up through a reflective getDeclaredMethod call
                    Method declaredMethod = Class.class
                            .getDeclaredMethod("getDeclaredMethod", String.class, new Class[0].getClass());
                    ComposeUtils.reorderBarrierMethod = (Method) declaredMethod.invoke(Canvas.class, "insertReorderBarrier", new Class[0]);
                    ComposeUtils.inorderBarrierMethod = (Method) declaredMethod.invoke(Canvas.class, "insertInorderBarrier", new Class[0]);
                } else {
                    ComposeUtils.reorderBarrierMethod = Canvas.class.getDeclaredMethod("insertReorderBarrier", null);
                    ComposeUtils.inorderBarrierMethod = Canvas.class.getDeclaredMethod("insertInorderBarrier", null);
                }
                AccessibleObject reorderMethod = ComposeUtils.reorderBarrierMethod;
                if (reorderMethod != null) {
                    reorderMethod.setAccessible(true);
                }
                AccessibleObject inorderMethod = ComposeUtils.inorderBarrierMethod;
                if (inorderMethod != null) {
                    inorderMethod.setAccessible(true);
                }
            } catch (IllegalAccessException | InvocationTargetException | NoSuchMethodException e1) {}
            // Set outside the try, so a failed lookup leaves both methods null and they are never
            // looked up again.
            barrierMethodsFetched = true;
        }
        try {
            if (enable) {
                Method reorderMethod = ComposeUtils.reorderBarrierMethod;
                if (reorderMethod != null) {
                    reorderMethod.invoke(canvas, null);
                }
            }
            if (!enable) {
                Method inorderMethod = ComposeUtils.inorderBarrierMethod;
                if (inorderMethod != null) {
                    inorderMethod.invoke(canvas, null);
                }
            }
        } catch (IllegalAccessException | InvocationTargetException e1) {}
    }

    public static final EnumEntriesList enumEntries(Enum[] values) {
        values.getClass();
        return new EnumEntriesList(values);
    }

    /**
     * Sorts a device by its Bluetooth class. Major class 1024 is split by device class into
     * HEADPHONE, CAR or AUDIO_VIDEO. Major class 1792 gives SMARTWATCH, or OTHER if neither the
     * device class nor the name matches. Any other major class takes the first BluetoothDeviceType
     * entry with the same majorClass, falling back to OTHER. The class is read again for each
     * check, and a null class at any point gives no match.
     */
    public static final BluetoothDeviceType deviceTypeOf(BluetoothDevice device) {
        Integer num;
        device.getClass();
        BluetoothClass bluetoothClass = device.getBluetoothClass();
        if (bluetoothClass != null) {
            num = Integer.valueOf(bluetoothClass.getMajorDeviceClass());
        } else {
            num = null;
        }
        // Device classes 1028 or 1048 give HEADPHONE, and 1056 or 1032 give CAR. Any other device
        // class under this major class is AUDIO_VIDEO.
        if (num != null && num.intValue() == 1024) {
            Iterable iterable = (Iterable) SetBuilders.setOf(new Integer[]{1028, 1048});
            BluetoothClass bluetoothClass2 = device.getBluetoothClass();
            if (ListUtils.contains(iterable, bluetoothClass2 != null ? Integer.valueOf(bluetoothClass2.getDeviceClass()) : null)) {
                return BluetoothDeviceType.HEADPHONE;
            }
            Iterable iterable2 = (Iterable) SetBuilders.setOf(new Integer[]{1056, 1032});
            BluetoothClass bluetoothClass3 = device.getBluetoothClass();
            if (ListUtils.contains(iterable2, bluetoothClass3 != null ? Integer.valueOf(bluetoothClass3.getDeviceClass()) : null)) {
                return BluetoothDeviceType.CAR;
            }
            return BluetoothDeviceType.AUDIO_VIDEO;
        }
        BluetoothDeviceType other = BluetoothDeviceType.OTHER;
        // A device with no Bluetooth class lands here with a null major class. It matches no entry
        // and becomes OTHER.
        if (num == null || num.intValue() != 1792) {
            BluetoothClass bluetoothClass4 = device.getBluetoothClass();
            Integer majorClass = bluetoothClass4 != null ? Integer.valueOf(bluetoothClass4.getMajorDeviceClass()) : null;
            BluetoothDeviceType.Companion.getClass();
            BluetoothDeviceType match = null;
            Iterator iterator = BluetoothDeviceType.entries.iterator();
            while (iterator.hasNext()) {
                BluetoothDeviceType candidate = (BluetoothDeviceType) iterator.next();
                if (majorClass != null && candidate.majorClass == majorClass.intValue()) {
                    match = candidate;
                    break;
                }
            }
            return match == null ? other : match;
        }
        BluetoothClass bluetoothClass5 = device.getBluetoothClass();
        boolean z = true;
        // A device counts as a watch if its device class is 1796. Failing that, it counts if
        // TextUtils2.containsText finds "watch" in its name with the true flag; a null name does
        // not count.
        if (bluetoothClass5 == null || bluetoothClass5.getDeviceClass() != 1796) {
            String name = device.getName();
            if (name != null) {
                z = TextUtils2.containsText(name, "watch", true);
            } else {
                z = false;
            }
        }
        return z ? BluetoothDeviceType.SMARTWATCH : other;
    }

    /**
     * The seven toggle colors are built once per color scheme object and then kept in its
     * cachedToggleColors field. The last two are the outline and icon colors at 0.38 alpha.
     */
    public static ToggleColors defaultToggleColors(ColorPalette colorScheme) {
        ToggleColors cached = colorScheme.cachedToggleColors;
        if (cached == null) {
            ColorSchemeKeyTokens outline;
            ColorSchemeKeyTokens icon;
            ToggleColors colors = new ToggleColors(ColorSchemeLookup.fromToken(colorScheme, ResultContract.containerToken),
                    ColorSchemeLookup.fromToken(colorScheme, ResultContract.contentToken),
                    ColorSchemeLookup.fromToken(colorScheme, ResultContract.checkedToken),
                    ColorSchemeLookup.fromToken(colorScheme, outline = ResultContract.outlineToken),
                    ColorSchemeLookup.fromToken(colorScheme, icon = ResultContract.iconToken),
                    ColorUtils.copyWithAlpha(0.38F, ColorSchemeLookup.fromToken(colorScheme, outline)),
                    ColorUtils.copyWithAlpha(0.38F, ColorSchemeLookup.fromToken(colorScheme, icon)));
            colorScheme.cachedToggleColors = colors;
            return colors;
        }
        return cached;
    }

    public static String resourceNameOf(ContextHolder holder, int id) {
        holder.getClass();
        // Ids at or below 0xFFFFFF have no package byte, so they are returned as decimal text
        // without a lookup. The same happens for ids the resources do not know.
        if (id <= 16777215) {
            return String.valueOf(id);
        }
        try {
            Context context = holder.context;
            context.getClass();
            String resourceName = context.getResources().getResourceName(id);
            resourceName.getClass();
            return resourceName;
        } catch (Resources.NotFoundException e1) {
            return String.valueOf(id);
        }
    }

    /**
     * A sequence that starts at the given destination, with each next element produced by the
     * IndexedFunction(12) step.
     */
    public static ValueSequence hierarchy(NavDestination destination) {
        destination.getClass();
        return Sequences.generate(new IndexedFunction(12), destination);
    }

    /**
     * Hands the exception to each platform handler in turn. An ExceptionSuccessfullyProcessed from
     * a handler ends all processing at once. Any other handler failure goes to the current
     * thread's uncaught handler and the loop continues. After the loop, the original exception
     * gains a diagnostic suppressed exception and always goes to the uncaught handler as well.
     */
    public static final void handleCoroutineException(CoroutineContext context, Throwable th) {
        for (CoroutineExceptionHandler handler : (List<CoroutineExceptionHandler>) ExceptionHandlers.platformHandlers) {
            try {
                handler.handleException(context, th);
            } catch (ExceptionSuccessfullyProcessed unused) {
                return;
            } catch (Throwable th2) {
                Throwable runtimeException;
                // If the handler rethrew the original exception, it is reported as is. Otherwise
                // the handler's failure is wrapped, with the original added as suppressed.
                if (th == th2) {
                    runtimeException = th;
                } else {
                    runtimeException = new RuntimeException("Exception while trying to handle coroutine exception", th2);
                    ThrowableUtils.addSuppressed(runtimeException, th);
                }
                Thread currentThread = Thread.currentThread();
                currentThread.getUncaughtExceptionHandler().uncaughtException(currentThread, runtimeException);
            }
        }
        try {
            // Failure to attach the diagnostic is ignored, so reporting still happens.
            ThrowableUtils.addSuppressed(th, new DiagnosticCoroutineContextException(context));
        } catch (Throwable th3) {
        }
        Thread currentThread2 = Thread.currentThread();
        currentThread2.getUncaughtExceptionHandler().uncaughtException(currentThread2, th);
    }

    public static boolean hasRoute(NavDestination destination, ClassReference route) {
        destination.getClass();
        // A destination matches when the hash of the route's serializer equals the destination's
        // id.
        return UiHelpers.routeHashCode(SharedHelpers.serializerOf(route)) == destination.impl.id;
    }

    public static final void throwMissingSavedState(String key) {
        key.getClass();
        // Always throws; it never returns normally.
        throw new IllegalArgumentException(StringJoin.concat("No valid saved state was found for the key '", key,
                "'. It may be missing, null, or not of the expected type. This can occur if the value was saved with a different type or if the saved state was modified unexpectedly."));
    }

    /**
     * Builds a completer with its own future and cancellation future, then submits the block to
     * the executor. If execute throws, the exception is stored on the future instead of
     * propagating, and the tag is left at StringJoin.class rather than Unit.
     */
    public static final TaskHandle executeAsync(TaskHandle target, String label, Executor executor, Provider2 block) {
        kotlin.Unit unit = UnitValue.INSTANCE;
        target.getClass();
        executor.getClass();
        CompletionSignal signal = new CompletionSignal(0);
        Completer completer = new Completer();
        completer.cancellationFuture = new ResolvableFuture();
        SafeFuture future = completer.future = new SafeFuture(completer);
        completer.tag = StringJoin.class;
        try {
            executor.execute(new ExecuteTask(target, label, block, signal, completer));
            completer.tag = unit;
        } catch (Exception e) {
            future.delegate.setException(e);
        }
        return new TaskHandle(10);
    }

    public static int compositeColors(int background, int foreground) {
        int state = ColorBlending.state;
        int backgroundAlpha = Color.alpha(background);
        int foregroundAlpha = Color.alpha(foreground);
        // Combined alpha with integer division: foreground 128 over background 128 gives 255 -
        // 127*127/255 = 255 - 63 = 192. An opaque background (255) always gives 255.
        int alpha = 255 - (255 - foregroundAlpha) * (255 - backgroundAlpha) / 255;
        return Color.argb(alpha, ColorBlending.compositeComponent(Color.red(foreground), foregroundAlpha, Color.red(background), backgroundAlpha, alpha),
                ColorBlending.compositeComponent(Color.green(foreground), foregroundAlpha, Color.green(background), backgroundAlpha, alpha),
                ColorBlending.compositeComponent(Color.blue(foreground), foregroundAlpha, Color.blue(background), backgroundAlpha, alpha));
    }

    public static CoroutineContext appendElement(CoroutineContext chain, CoroutineExceptionHandler handler) {
        // The handler is wrapped in a HandlerElement so it can join the context chain.
        return chain.plus(new HandlerElement(handler));
    }

    /**
     * Returns a launcher that stays the same across recompositions. Its registration is redone
     * when the registry, saved key or contract changes. The key comes from rememberSaveable, so it
     * survives configuration changes and process recreation. Without an owner from the local or
     * the Context chain, this reports an illegal state.
     */
    public static final ManagedLauncher rememberLauncherForResult(ResultContract contract, Function1 onResult, Composer composer) {
        RuntimeHelpers.rememberUpdatedState(contract, composer);
        MutableValue currentOnResult = RuntimeHelpers.rememberUpdatedState(onResult, composer);
        Object[] inputs = new Object[0];
        Object keySupplier = composer.rememberedValue();
        EmptySlot empty = ComposerCompanion.empty;
        if (keySupplier == empty) {
            keySupplier = new KeySupplier(2);
            composer.updateRememberedValue(keySupplier);
        }
        String key = (String) SaveableHelpers.rememberSaveable(inputs, (Provider2) keySupplier, composer);
        ActivityResultRegistryOwner owner = (ActivityResultRegistryOwner) composer.consume(ResultRegistryLocals.localOwner);
        // Without a provided owner, the Context is unwrapped through base contexts until one
        // implements ActivityResultRegistryOwner. A context that is not a ContextWrapper ends the search
        // with null.
        if (owner == null) {
            composer.startReplaceGroup(1213380307);
            Context context = (Context) composer.consume(AndroidLocals.CONTEXT);
            while (true) {
                if (context instanceof ContextWrapper) {
                    if (!(context instanceof ActivityResultRegistryOwner)) {
                        context = ((ContextWrapper) context).getBaseContext();
                        continue;
                    }
                } else {
                    context = null;
                }
                owner = (ActivityResultRegistryOwner) context;
                break;
            }
        } else {
            composer.startReplaceGroup(1213379439);
        }
        composer.end(false);
        if (owner != null) {
            ActivityResultRegistry registry = owner.getActivityResultRegistry();
            Object holderValue = composer.rememberedValue();
            if (holderValue == empty) {
                holderValue = new LauncherHolder();
                composer.updateRememberedValue(holderValue);
            }
            LauncherHolder holder = (LauncherHolder) holderValue;
            Object launcherValue = composer.rememberedValue();
            if (launcherValue == empty) {
                launcherValue = new ManagedLauncher(holder);
                composer.updateRememberedValue(launcherValue);
            }
            ManagedLauncher launcher = (ManagedLauncher) launcherValue;
            // Uses | rather than || so every changed call runs on each composition, keeping the
            // composer's slot reads in the same order.
            boolean changed = composer.changedInstance(holder) | composer.changedInstance(registry) | composer.changed(key)
                    | composer.changedInstance(contract) | composer.changed(currentOnResult);
            Object effectValue = composer.rememberedValue();
            if (changed || effectValue == empty) {
                effectValue = new DispatchingFunction(holder, registry, key, contract, currentOnResult, 0);
                composer.updateRememberedValue(effectValue);
            }
            Function1 effect = (Function1) effectValue;
            // A narrower set of keys than the line above: a new onResult alone refreshes the
            // function but keeps the same disposable handle.
            boolean keysChanged = composer.changed(registry) | composer.changed(key) | composer.changed(contract);
            Object handleValue = composer.rememberedValue();
            if (keysChanged || handleValue == empty) {
                handleValue = new DisposableEffectHandle(effect);
                composer.updateRememberedValue(handleValue);
            }
            DisposableEffectHandle handle = (DisposableEffectHandle) handleValue;
            return launcher;
        }
        // Reached only when neither the composition local nor any wrapped Context supplies an
        // owner.
        Failures.illegalState("No ActivityResultRegistryOwner was provided via LocalActivityResultRegistryOwner");
        return null;
    }

    /**
     * Looks up the attribute in the platform Animation_Activity style. It returns -1 if the
     * attribute has no resource, and the typed array is recycled before returning.
     */
    public static int animationResource(Context context, int attr) {
        TypedArray array = context.obtainStyledAttributes(android.R.style.Animation_Activity, new int[]{attr});
        int resourceId = array.getResourceId(0, -1);
        array.recycle();
        return resourceId;
    }

    /**
     * Same growth and trimming as toTypedArray, but always into a new Object[] sized to the
     * elements actually iterated. For an empty collection it returns the shared
     * EMPTY_OBJECT_ARRAY.
     */
    public static final Object[] toObjectArray(java.util.Collection collection) {
        collection.getClass();
        int size = collection.size();
        if (size == 0) {
            return EMPTY_OBJECT_ARRAY;
        }
        Iterator it = collection.iterator();
        if (!it.hasNext()) {
            return EMPTY_OBJECT_ARRAY;
        }
        Object[] objArr = new Object[size];
        int i = 0;
        while (true) {
            int i2 = i + 1;
            objArr[i] = it.next();
            if (i2 >= objArr.length) {
                if (!it.hasNext()) {
                    return objArr;
                }
                int i3 = (i2 * 3) + 1;
                int i4 = i3 >>> 1;
                if (i4 <= i2) {
                    if (i2 >= 2147483645) {
                        throw new OutOfMemoryError();
                    }
                    i3 = 2147483645;
                } else {
                    i3 = i4;
                }
                objArr = Arrays.copyOf(objArr, i3);
            } else if (!it.hasNext()) {
                return Arrays.copyOf(objArr, i2);
            }
            i = i2;
        }
    }

    /** materializeModifier(composer, modifier). */
    public static ModifierChain materialize(Composer composer, Object modifier) {
        return ModifierOps.materialize(composer, modifier);
    }

    /** HorizontalDivider(modifier, thickness, color). */
    public static void drawDivider(Object modifier, float thickness, long color, Composer composer, int changed, int defaults) {
        Dividers.horizontal(modifier, thickness, color, composer, changed, defaults);
    }
}
