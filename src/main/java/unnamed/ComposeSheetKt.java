/*
 * Two composables that resolve their default arguments and then draw through other composables.
 * AnimatedPanel keeps a remembered visibility holder. While the panel is shown or requested, it
 * also remembers an offset state and a SizeTracker, then passes them with the content to
 * SheetLayout. ShimmerBox resolves its colors, shape and boolean flag, caching the default colors
 * on the theme, and hands off to Helpers.shimmerSurface. Both follow the composer's protocol: a
 * restart group around the body, a defaults block, slot reads in a fixed order, and a recompose
 * block stored on the returned scope.
 */
package unnamed;

public abstract class ComposeSheetKt {
    /**
     * Shared default spec for AnimatedPanel, created once so every defaulted call passes the same
     * instance.
     */
    public static final SheetSpec defaultSpec = new SheetSpec(true);

    public static final void AnimatedPanel(boolean isVisible, Provider2 provider2, Modifier modifier, long sheetSize, EmptyState emptyState, SheetSpec spec, ContentColor contentColor, long containerColor, float f, ComposableLambda composableLambda, Composer composer, int i) {
        composer.startRestartGroup(1725609375);
        // The change mask merges the caller's flags with whether isVisible differs from the value
        // the composer recorded last time; shouldExecute reads it next.
        int iChanged = i | (composer.changed(isVisible) ? 4 : 2) | 0x364b2180;
        Modifier modifier2;
        SheetSpec sheetSpec;
        EmptyState emptyState2;
        ContentColor contentColor2;
        if (composer.shouldExecute(iChanged & 1, (0x12492493 & iChanged) != 306783378)) {
            composer.startDefaults();
            // When the caller set the lowest flag bit and the composer is not skipping, the passed
            // arguments are kept as they are; otherwise the defaults below are filled in.
            if ((i & 1) != 0 && !composer.getSkipping()) {
                composer.skipToGroupEnd();
                modifier2 = modifier;
                emptyState2 = emptyState;
                sheetSpec = spec;
                contentColor2 = contentColor;
            } else {
                // Defaults come from the theme and composition locals, so they are read again on
                // each pass that takes this branch.
                emptyState2 = UiHelpers.rememberEmptyState(composer);
                contentColor2 = ThemeHelper.getPadding(FileUtils.PADDING, composer);
                containerColor = ColorSchemeHelper.currentColor(FileUtils.CONTENT_COLOR, composer);
                f = SheetDefaults.DEFAULT_ELEVATION;
                ModifierDefaults defaultModifier = ModifierDefaults.INSTANCE;
                sheetSpec = defaultSpec;
                modifier2 = defaultModifier;
            }
            composer.endDefaults();
            // The first slot holds the visibility holder; an EMPTY slot gets a new one that starts
            // hidden, and later passes reuse the stored one.
            Object object = composer.nextSlot();
            SlotMarker empty = ComposerConstants.EMPTY;
            if (object == empty) {
                object = new BooleanStateHolder(Boolean.FALSE);
                composer.updateValue(object);
            }
            BooleanStateHolder stateHolder = (BooleanStateHolder) object;
            Boolean requested = isVisible;
            // The requested visibility is written on every pass, before the check below reads it.
            stateHolder.requestedVisible.setValue(requested);
            // Nothing is drawn only when the holder's isVisible is false and no show is requested,
            // so after isVisible is passed false the content still draws for as long as the
            // holder's own isVisible stays true.
            if (!(Boolean) stateHolder.isVisible.getValue() && !(Boolean) stateHolder.requestedVisible.getValue()) {
                // The two branches use different group keys so the composer can tell which one ran
                // at this position.
                composer.startReplaceableGroup(1166965571);
                composer.endReplaceableGroup(false);
            } else {
                composer.startReplaceableGroup(1165905588);
                Object next = composer.nextSlot();
                if (next == empty) {
                    // The offset starts unspecified and is kept in its own slot across passes.
                    long unspecified = Offset.UNSPECIFIED;
                    next = SnapshotStates.mutableStateOf(new Offset(unspecified));
                    composer.updateValue(next);
                }
                OffsetState offsetState = (OffsetState) next;
                DensityScope density = (DensityScope) composer.consume(CompositionLocalHolder.LocalDensity);
                // A single | runs both changed calls every time; with || the second call would be
                // skipped when the first is true, and the slots read after it would no longer line
                // up.
                boolean densityChanged = composer.changed(sheetSize) | composer.changed(density);
                Object tracker = composer.nextSlot();
                // The tracker is rebuilt when the sheet size or density changes. Otherwise the one
                // already stored in the slot is reused.
                if (densityChanged || tracker == empty) {
                    // The tracker and SheetContentLambda are both given offsetState, so they share
                    // one state object.
                    tracker = new SizeTracker(sheetSize, density, new OffsetCallback(offsetState, 0));
                    composer.updateValue(tracker);
                }
                // SheetLayout receives the tracker, the caller's provider, the resolved spec and a
                // composable lambda that captures the resolved defaults and the shared holder and
                // offset states.
                SheetLayoutKt.SheetLayout((SizeTracker) tracker, provider2, sheetSpec, ComposableLambdas.composableLambda(-917492520, new SheetContentLambda(modifier2, stateHolder, offsetState, emptyState2, contentColor2, containerColor, f, composableLambda), composer), composer, 3504, 0);
                composer.endReplaceableGroup(false);
            }
        } else {
            // Skipped pass: the stored result stands and the passed arguments go to the restart
            // block unchanged.
            composer.skipToGroupEnd();
            modifier2 = modifier;
            emptyState2 = emptyState;
            sheetSpec = spec;
            contentColor2 = contentColor;
        }
        // When a scope comes back, its block is set from the resolved values so a restart calls
        // the function again with them.
        ScopeUpdateScope scopeUpdateScope = composer.endRestartGroup();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.block = new AnimatedPanelRecompose(isVisible, provider2, modifier2, sheetSize, emptyState2, sheetSpec, contentColor2, containerColor, f, composableLambda, i);
        }
    }

    public static final void ShimmerBox(ComposableLambda composableLambda, Provider2 provider2, Modifier modifier, boolean z, ShimmerColors shimmerColors, Shape shape, Composer composer, int i) {
        composer.startRestartGroup(-532959117);
        int iChanged = i | (composer.changedInstance(provider2) ? 32 : 16) | (composer.changed(modifier) ? 256 : 128) | 0x6cb6c00;
        ShimmerColors shimmerColors2;
        Shape shape2;
        if (composer.shouldExecute(iChanged & 1, (0x2492493 & iChanged) != 38347922)) {
            composer.startDefaults();
            int i2;
            // As in AnimatedPanel, the passed values are kept only when the lowest caller flag is
            // set and the composer is not skipping.
            if ((i & 1) != 0 && !composer.getSkipping()) {
                composer.skipToGroupEnd();
                i2 = iChanged & ~0x380000;
                shimmerColors2 = shimmerColors;
                shape2 = shape;
            } else {
                ThemeColors themeColors = (ThemeColors) composer.consume(ColorSchemeHelper.LocalColors);
                // The default colors are built once and cached on the theme.
                shimmerColors2 = themeColors.cachedShimmerColors;
                if (shimmerColors2 == null) {
                    // Each color is read from the theme by token; the three disabled colors each
                    // get their own alpha before use.
                    long container = ColorSchemeHelper.colorOf(themeColors, ColorTokens.CONTAINER);
                    long content = ColorSchemeHelper.colorOf(themeColors, ColorTokens.CONTENT);
                    long highlight = ColorSchemeHelper.colorOf(themeColors, ColorTokens.HIGHLIGHT);
                    long disabledContainer = ColorSchemeHelper.colorOf(themeColors, ColorTokens.DISABLED_CONTAINER);
                    long disabledContainerFaded = ColorUtils.applyAlpha(ColorTokens.DISABLED_CONTAINER_ALPHA, disabledContainer);
                    long disabledContent = ColorSchemeHelper.colorOf(themeColors, ColorTokens.DISABLED_CONTENT);
                    long disabledContentFaded = ColorUtils.applyAlpha(ColorTokens.DISABLED_CONTENT_ALPHA, disabledContent);
                    long disabledHighlight = ColorSchemeHelper.colorOf(themeColors, ColorTokens.DISABLED_HIGHLIGHT);
                    long disabledHighlightFaded = ColorUtils.applyAlpha(ColorTokens.DISABLED_HIGHLIGHT_ALPHA, disabledHighlight);
                    shimmerColors2 = new ShimmerColors(container, content, highlight, disabledContainerFaded, disabledContentFaded, disabledHighlightFaded);
                    // Later calls under the same theme object find this instance and skip the
                    // lookups.
                    themeColors.cachedShimmerColors = shimmerColors2;
                }
                i2 = iChanged & ~0x380000;
                shape2 = SheetDefaults.DEFAULT_SHAPE;
                // The default branch also forces the boolean flag to true.
                z = true;
            }
            composer.endDefaults();
            // The masked flag word goes along with the resolved colors, shape and flag.
            Helpers.shimmerSurface(composableLambda, provider2, modifier, z, shimmerColors2, shape2, composer, 0xffffffe & i2);
        } else {
            composer.skipToGroupEnd();
            shimmerColors2 = shimmerColors;
            shape2 = shape;
        }
        ScopeUpdateScope scopeUpdateScope = composer.endRestartGroup();
        if (scopeUpdateScope != null) {
            // The modifier is passed through as given, since this function supplies no default for
            // it.
            scopeUpdateScope.block = new ShimmerBoxRecompose(composableLambda, provider2, modifier, z, shimmerColors2, shape2, i);
        }
    }
}
