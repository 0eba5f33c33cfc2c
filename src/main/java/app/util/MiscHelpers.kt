/*
 * Gathers unrelated helpers behind one class: canonical host text with its own IPv6 parser, a
 * packer that turns 6-bit character values into three-byte codewords, type-model utilities for
 * intersection, star projection, nullability and type-parameter walks, collection-to-array
 * copying, reflective View tweaks and one-time Android start-up wiring. Companion members are
 * static to Java callers, and their mutable fields are shared by every instance: the cached
 * reflection handles, the lazily built main-thread Handler and the activation flag.
 * toCanonicalHost hands any host containing a colon to decodeIpv6Address, and encode hands each
 * group of up to four values to encodeChunk. The many IntArray fields list attribute ids, and each
 * id's position is the index used when reading styled attributes.
 */
package app.util

import adsession.ContextHolder
import adsession.LifecycleTracker
import adsession.SessionManager
import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.WindowManager
import annotations.AnnotationSet
import bufferutil.ByteBuffers
import builtins.BuiltInsCatalog
import builtins.WellKnownNames
import classes.ValueClasses
import com.adjust.sdk.AdjustEventFailure
import com.adjust.sdk.OnEventTrackingFailedListener
import com.appsflyer.R as AppsFlyerR
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.bytes.BytesResource
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder
import com.karumi.dexter.R as DexterR
import com.fenlatra.control.simplecontrol.controlcenter.R
import construct.ObjectFactory
import descriptors.ClassDeclaration
import descriptors.ParameterizedClassifier
import descriptors.TypeParameter
import descriptors.ValueParameter
import errors.ErrorKind
import errors.ErrorTypes
import events.EventHandler
import events.EventPayload
import graph.Traversal
import http.Request
import http.Response
import http.ResponseCallback
import lazyimpl.LockedLazyValue
import lazyimpl.PublishedLazyValue
import lazyimpl.UnlockedLazyValue
import misc.Helpers
import modules.ModuleComponent
import netutil.HostUtil
import network.NetworkComponent
import observe.SettingsObserver
import screen.ScreenInfo
import support.ActivationState
import support.DescriptorUtil
import textencoding.EncodingState
import textencoding.ModeEncoder
import typecheck.Intersector
import typecheck.TypeChecker
import typesystem.DynamicTypes
import typesystem.FlexibleTypeModel
import typesystem.NullabilityUtil
import typesystem.SimpleTypeModel
import typesystem.StarTypeArgument
import typesystem.TypeArgumentImpl
import typesystem.TypeConstructorModel
import typesystem.TypeFactory
import typesystem.TypeModel
import typesystem.TypeReplacer
import typesystem.UnwrappedTypeModel
import typesystem.VarianceKind
import typeutil.AttributeUtil
import typeutil.FlexibleTypes
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.net.IDN
import java.net.InetAddress
import java.nio.Buffer
import java.util.AbstractCollection
import java.util.Locale
import java.util.TreeMap

/**
 * The instance methods implement several unrelated callback and component interfaces. The two
 * reflective View methods keep their caches in companion fields, so every instance shares one
 * lookup.
 */
class MiscHelpers :
    EventHandler,
    OnEventTrackingFailedListener,
    ResponseCallback,
    ModuleComponent,
    Traversal.Neighbors,
    ObjectFactory,
    NetworkComponent,
    ResourceTranscoder<GifDrawable, ByteArray>,
    ModeEncoder {

    companion object {

        /**
         * Cached reflective handle to View.setFrame(int, int, int, int). It is null both before
         * the lookup and after a failed one, and setFrameResolved tells those two cases apart.
         */
        @JvmField
        var setFrameMethod: Method? = null

        /**
         * Set to true by setViewFrame after its first lookup, whether or not the method was found,
         * so a missing method is not searched for again.
         */
        @JvmField
        var setFrameResolved: Boolean = false

        /**
         * Cached handle to View's mViewFlags field, looked up by setTransitionVisibility. It is
         * null when the lookup has not run yet or found nothing.
         */
        @JvmField
        var viewFlagsField: Field? = null

        /**
         * Marks that the mViewFlags lookup has run, so a failed lookup is not repeated on later
         * calls.
         */
        @JvmField
        var viewFlagsFetched: Boolean = false

        /**
         * Main-looper Handler created on the first postToMainThread call while the class lock is
         * held, then reused for every later post.
         */
        @JvmField
        var mainHandler: Handler? = null

        /**
         * Attribute id list for reading styled attributes. A value is read back at the same index
         * it holds here, so name is 0, id is 1 and tag is 2.
         */
        @JvmField
        val nameIdTagAttrs: IntArray =
            intArrayOf(android.R.attr.name, android.R.attr.id, android.R.attr.tag)

        /**
         * Unlike nameIdTagAttrs, tag sits at index 1 here, so index constants written for one of
         * these arrays cannot be reused for the other.
         */
        @JvmField
        val nameTagAttrs: IntArray =
            intArrayOf(android.R.attr.name, android.R.attr.tag)

        /**
         * Each shimmer value is read by its position in this list, so inserting or reordering an
         * entry shifts the index of every later attribute.
         */
        @JvmField
        val shimmerAttrs: IntArray = intArrayOf(
            R.attr.shimmer_auto_start, R.attr.shimmer_base_alpha,
            R.attr.shimmer_base_color, R.attr.shimmer_clip_to_children,
            R.attr.shimmer_colored, R.attr.shimmer_direction, R.attr.shimmer_dropoff,
            R.attr.shimmer_duration, R.attr.shimmer_fixed_height,
            R.attr.shimmer_fixed_width, R.attr.shimmer_height_ratio,
            R.attr.shimmer_highlight_alpha, R.attr.shimmer_highlight_color,
            R.attr.shimmer_intensity, R.attr.shimmer_repeat_count,
            R.attr.shimmer_repeat_delay, R.attr.shimmer_repeat_mode,
            R.attr.shimmer_shape, R.attr.shimmer_tilt, R.attr.shimmer_width_ratio
        )

        @JvmField
        val verticalOrientationAttrs: IntArray =
            intArrayOf(R.attr.inVerticalOrientation)

        @JvmField
        val colorPickerAttrs: IntArray = intArrayOf(
            R.attr.alphaSlider, R.attr.alphaSliderView, R.attr.border,
            R.attr.density, R.attr.initialColor, R.attr.lightnessSlider,
            R.attr.lightnessSliderView, R.attr.pickerButtonCancel,
            R.attr.pickerButtonOk, R.attr.pickerColorEdit,
            R.attr.pickerColorEditTextColor, R.attr.pickerTitle,
            R.attr.wheelType
        )

        /**
         * Mixes ids from more than one generated R class. Only the int values and their order
         * matter when the array is used to read attributes.
         */
        @JvmField
        val scrollFlagsAttrs: IntArray = intArrayOf(
            R.attr.layout_scrollEffect,
            DexterR.attr.layout_scrollFlags, DexterR.attr.layout_scrollInterpolator
        )

        /**
         * Framework attributes come first, with maxWidth at index 0 and maxHeight at index 1, and
         * the behavior, inset and shape attributes follow in the listed order.
         */
        @JvmField
        val bottomSheetAttrs: IntArray = intArrayOf(
            android.R.attr.maxWidth, android.R.attr.maxHeight,
            android.R.attr.elevation, AppsFlyerR.attr.backgroundTint,
            R.attr.behavior_draggable, R.attr.behavior_expandedOffset,
            DexterR.attr.behavior_fitToContents, R.attr.behavior_halfExpandedRatio,
            DexterR.attr.behavior_hideable, DexterR.attr.behavior_peekHeight,
            R.attr.behavior_saveFlags, R.attr.behavior_significantVelocityThreshold,
            DexterR.attr.behavior_skipCollapsed, R.attr.gestureInsetBottomIgnored,
            R.attr.marginLeftSystemWindowInsets,
            R.attr.marginRightSystemWindowInsets, R.attr.marginTopSystemWindowInsets,
            R.attr.paddingBottomSystemWindowInsets,
            R.attr.paddingLeftSystemWindowInsets,
            R.attr.paddingRightSystemWindowInsets,
            R.attr.paddingTopSystemWindowInsets, R.attr.shapeAppearance,
            R.attr.shapeAppearanceOverlay, R.attr.shouldRemoveExpandedCorners
        )

        /**
         * Starts with the framework text attributes, from textAppearance at index 0 through
         * checkable at index 6, before the chip-specific ones.
         */
        @JvmField
        val chipAttrs: IntArray = intArrayOf(
            android.R.attr.textAppearance,
            android.R.attr.textSize, android.R.attr.textColor, android.R.attr.ellipsize,
            android.R.attr.maxWidth, android.R.attr.text, android.R.attr.checkable,
            DexterR.attr.checkedIcon, DexterR.attr.checkedIconEnabled, R.attr.checkedIconTint,
            DexterR.attr.checkedIconVisible, DexterR.attr.chipBackgroundColor,
            DexterR.attr.chipCornerRadius, DexterR.attr.chipEndPadding, DexterR.attr.chipIcon,
            DexterR.attr.chipIconEnabled, DexterR.attr.chipIconSize, DexterR.attr.chipIconTint,
            DexterR.attr.chipIconVisible, DexterR.attr.chipMinHeight,
            R.attr.chipMinTouchTargetSize, DexterR.attr.chipStartPadding,
            DexterR.attr.chipStrokeColor, DexterR.attr.chipStrokeWidth,
            R.attr.chipSurfaceColor, AppsFlyerR.attr.closeIcon, DexterR.attr.closeIconEnabled,
            DexterR.attr.closeIconEndPadding, DexterR.attr.closeIconSize,
            DexterR.attr.closeIconStartPadding, DexterR.attr.closeIconTint,
            DexterR.attr.closeIconVisible, R.attr.ensureMinTouchTargetSize,
            DexterR.attr.hideMotionSpec, DexterR.attr.iconEndPadding,
            DexterR.attr.iconStartPadding, DexterR.attr.rippleColor, R.attr.shapeAppearance,
            R.attr.shapeAppearanceOverlay, DexterR.attr.showMotionSpec,
            DexterR.attr.textEndPadding, DexterR.attr.textStartPadding
        )

        @JvmField
        val clockFaceAttrs: IntArray = intArrayOf(
            R.attr.clockFaceBackgroundColor,
            R.attr.clockNumberTextColor,
        )

        @JvmField
        val clockHandAttrs: IntArray = intArrayOf(
            R.attr.clockHandColor,
            R.attr.materialCircleRadius,
            R.attr.selectorSize,
        )

        @JvmField
        val autoHideAttrs: IntArray = intArrayOf(
            DexterR.attr.behavior_autoHide,
            R.attr.behavior_autoShrink
        )

        /**
         * Holds only the first entry of autoHideAttrs, so behavior_autoHide sits at index 0 in
         * either array.
         */
        @JvmField
        val autoHideOnlyAttrs: IntArray =
            intArrayOf(DexterR.attr.behavior_autoHide)

        @JvmField
        val foregroundAttrs: IntArray = intArrayOf(
            android.R.attr.foreground, android.R.attr.foregroundGravity,
            DexterR.attr.foregroundInsidePadding
        )

        @JvmField
        val spinnerAttrs: IntArray = intArrayOf(
            android.R.attr.inputType, android.R.attr.popupElevation,
            R.attr.simpleItemLayout, R.attr.simpleItemSelectedColor,
            R.attr.simpleItemSelectedRippleColor, R.attr.simpleItems
        )

        @JvmField
        val materialButtonAttrs: IntArray = intArrayOf(
            android.R.attr.background, android.R.attr.insetLeft,
            android.R.attr.insetRight, android.R.attr.insetTop,
            android.R.attr.insetBottom, android.R.attr.checkable,
            AppsFlyerR.attr.backgroundTint, AppsFlyerR.attr.backgroundTintMode,
            DexterR.attr.cornerRadius, AppsFlyerR.attr.elevation,
            AppsFlyerR.attr.icon, DexterR.attr.iconGravity, DexterR.attr.iconPadding,
            DexterR.attr.iconSize, AppsFlyerR.attr.iconTint, AppsFlyerR.attr.iconTintMode,
            DexterR.attr.rippleColor, R.attr.shapeAppearance,
            R.attr.shapeAppearanceOverlay, DexterR.attr.strokeColor,
            DexterR.attr.strokeWidth, R.attr.toggleCheckedStateOnClick
        )

        @JvmField
        val buttonToggleGroupAttrs: IntArray = intArrayOf(
            android.R.attr.enabled,
            R.attr.checkedButton,
            R.attr.selectionRequired,
            DexterR.attr.singleSelection
        )

        @JvmField
        val datePickerAttrs: IntArray = intArrayOf(
            android.R.attr.windowFullscreen,
            R.attr.dayInvalidStyle, R.attr.daySelectedStyle, R.attr.dayStyle,
            R.attr.dayTodayStyle, R.attr.nestedScrollable, R.attr.rangeFillColor,
            R.attr.yearSelectedStyle, R.attr.yearStyle, R.attr.yearTodayStyle
        )

        @JvmField
        val navigationItemAttrs: IntArray = intArrayOf(
            android.R.attr.insetLeft, android.R.attr.insetRight,
            android.R.attr.insetTop, android.R.attr.insetBottom,
            R.attr.itemFillColor, R.attr.itemShapeAppearance,
            R.attr.itemShapeAppearanceOverlay, R.attr.itemStrokeColor,
            R.attr.itemStrokeWidth, DexterR.attr.itemTextColor
        )

        @JvmField
        val compoundButtonAttrs: IntArray = intArrayOf(
            android.R.attr.button, com.applovin.sdk.R.attr.buttonCompat,
            R.attr.buttonIcon, R.attr.buttonIconTint,
            R.attr.buttonIconTintMode, AppsFlyerR.attr.buttonTint,
            R.attr.centerIfNoTextEnabled, R.attr.checkedState,
            R.attr.errorAccessibilityLabel, R.attr.errorShown,
            R.attr.useMaterialThemeColors
        )

        /**
         * Shares buttonTint and useMaterialThemeColors with compoundButtonAttrs, but here they sit
         * at indexes 0 and 1 instead of their positions in that array.
         */
        @JvmField
        val buttonTintAttrs: IntArray = intArrayOf(
            AppsFlyerR.attr.buttonTint, R.attr.useMaterialThemeColors
        )

        @JvmField
        val shapeAppearanceAttrs: IntArray = intArrayOf(
            R.attr.shapeAppearance,
            R.attr.shapeAppearanceOverlay
        )

        @JvmField
        val lineHeightAttrs: IntArray = intArrayOf(
            android.R.attr.letterSpacing, android.R.attr.lineHeight,
            AppsFlyerR.attr.lineHeight
        )

        /**
         * Differs from lineHeightAttrs only in its first entry, textAppearance instead of
         * letterSpacing. Both arrays carry the two lineHeight ids at indexes 1 and 2.
         */
        @JvmField
        val textAppearanceLineHeightAttrs: IntArray =
            intArrayOf(android.R.attr.textAppearance, android.R.attr.lineHeight, AppsFlyerR.attr.lineHeight)

        @JvmField
        val toolbarAttrs: IntArray = intArrayOf(
            R.attr.logoAdjustViewBounds,
            R.attr.logoScaleType, R.attr.navigationIconTint,
            R.attr.subtitleCentered, R.attr.titleCentered
        )

        @JvmField
        val materialCircleRadiusAttrs: IntArray =
            intArrayOf(R.attr.materialCircleRadius)

        @JvmField
        val overlapTopAttrs: IntArray =
            intArrayOf(DexterR.attr.behavior_overlapTop)

        @JvmField
        val shapeableCornerAttrs: IntArray = intArrayOf(
            R.attr.cornerFamily, R.attr.cornerFamilyBottomLeft,
            R.attr.cornerFamilyBottomRight, R.attr.cornerFamilyTopLeft,
            R.attr.cornerFamilyTopRight, R.attr.cornerSize,
            R.attr.cornerSizeBottomLeft, R.attr.cornerSizeBottomRight,
            R.attr.cornerSizeTopLeft, R.attr.cornerSizeTopRight
        )

        /**
         * Its first five entries match the first five of bottomSheetAttrs in the same order, so
         * those indexes line up between the two arrays.
         */
        @JvmField
        val materialShapeAttrs: IntArray = intArrayOf(
            android.R.attr.maxWidth, android.R.attr.maxHeight,
            android.R.attr.elevation, AppsFlyerR.attr.backgroundTint,
            R.attr.behavior_draggable, R.attr.coplanarSiblingViewId,
            R.attr.shapeAppearance, R.attr.shapeAppearanceOverlay
        )

        @JvmField
        val snackbarAttrs: IntArray = intArrayOf(
            android.R.attr.maxWidth, R.attr.actionTextColorAlpha,
            R.attr.animationMode, R.attr.backgroundOverlayColorAlpha,
            AppsFlyerR.attr.backgroundTint, AppsFlyerR.attr.backgroundTintMode,
            AppsFlyerR.attr.elevation, DexterR.attr.maxActionInlineWidth,
            R.attr.shapeAppearance, R.attr.shapeAppearanceOverlay
        )

        @JvmField
        val textAppearanceAttrs: IntArray = intArrayOf(
            android.R.attr.textSize, android.R.attr.typeface, android.R.attr.textStyle,
            android.R.attr.textColor, android.R.attr.textColorHint,
            android.R.attr.textColorLink, android.R.attr.shadowColor,
            android.R.attr.shadowDx, android.R.attr.shadowDy,
            android.R.attr.shadowRadius, android.R.attr.fontFamily,
            android.R.attr.textFontWeight, AppsFlyerR.attr.fontFamily,
            AppsFlyerR.attr.fontVariationSettings, AppsFlyerR.attr.textAllCaps,
            com.applovin.sdk.R.attr.textLocale
        )

        @JvmField
        val textInputFocusedAttrs: IntArray =
            intArrayOf(R.attr.textInputLayoutFocusedRectEnabled)

        @JvmField
        val textInputAttrs: IntArray = intArrayOf(
            android.R.attr.enabled, android.R.attr.textColorHint,
            android.R.attr.maxWidth, android.R.attr.minWidth,
            android.R.attr.hint, android.R.attr.maxEms, android.R.attr.minEms,
            DexterR.attr.boxBackgroundColor, DexterR.attr.boxBackgroundMode,
            DexterR.attr.boxCollapsedPaddingTop, DexterR.attr.boxCornerRadiusBottomEnd,
            DexterR.attr.boxCornerRadiusBottomStart, DexterR.attr.boxCornerRadiusTopEnd,
            DexterR.attr.boxCornerRadiusTopStart, DexterR.attr.boxStrokeColor,
            R.attr.boxStrokeErrorColor, DexterR.attr.boxStrokeWidth,
            R.attr.boxStrokeWidthFocused, DexterR.attr.counterEnabled,
            DexterR.attr.counterMaxLength, DexterR.attr.counterOverflowTextAppearance,
            R.attr.counterOverflowTextColor, DexterR.attr.counterTextAppearance,
            R.attr.counterTextColor, R.attr.endIconCheckable,
            R.attr.endIconContentDescription, R.attr.endIconDrawable,
            R.attr.endIconMinSize, R.attr.endIconMode,
            R.attr.endIconScaleType, R.attr.endIconTint,
            R.attr.endIconTintMode, R.attr.errorAccessibilityLiveRegion,
            R.attr.errorContentDescription, DexterR.attr.errorEnabled,
            R.attr.errorIconDrawable, R.attr.errorIconTint,
            R.attr.errorIconTintMode, DexterR.attr.errorTextAppearance,
            R.attr.errorTextColor, R.attr.expandedHintEnabled,
            DexterR.attr.helperText, DexterR.attr.helperTextEnabled,
            DexterR.attr.helperTextTextAppearance, R.attr.helperTextTextColor,
            DexterR.attr.hintAnimationEnabled, DexterR.attr.hintEnabled,
            DexterR.attr.hintTextAppearance, R.attr.hintTextColor,
            DexterR.attr.passwordToggleContentDescription, DexterR.attr.passwordToggleDrawable,
            DexterR.attr.passwordToggleEnabled, DexterR.attr.passwordToggleTint,
            DexterR.attr.passwordToggleTintMode, R.attr.placeholderText,
            R.attr.placeholderTextAppearance, R.attr.placeholderTextColor,
            R.attr.prefixText, R.attr.prefixTextAppearance,
            R.attr.prefixTextColor, R.attr.shapeAppearance,
            R.attr.shapeAppearanceOverlay, R.attr.startIconCheckable,
            R.attr.startIconContentDescription, R.attr.startIconDrawable,
            R.attr.startIconMinSize, R.attr.startIconScaleType,
            R.attr.startIconTint, R.attr.startIconTintMode,
            R.attr.suffixText, R.attr.suffixTextAppearance,
            R.attr.suffixTextColor
        )

        @JvmField
        val materialThemeAttrs: IntArray = intArrayOf(
            android.R.attr.textAppearance,
            DexterR.attr.enforceMaterialTheme,
            DexterR.attr.enforceTextAppearance
        )

        /**
         * Shared instance built when the companion is first initialized. The constructor stays
         * public, so other instances can exist as well.
         */
        @JvmField
        val instance: MiscHelpers = MiscHelpers()

        /**
         * The list of attributes used for AppCompat themes.
         */
        @JvmField
        val appCompatThemeAttrs: IntArray = intArrayOf(
            android.R.attr.windowIsFloating, android.R.attr.windowAnimationStyle,
            AppsFlyerR.attr.actionBarDivider, AppsFlyerR.attr.actionBarItemBackground,
            AppsFlyerR.attr.actionBarPopupTheme, AppsFlyerR.attr.actionBarSize,
            AppsFlyerR.attr.actionBarSplitStyle, AppsFlyerR.attr.actionBarStyle,
            AppsFlyerR.attr.actionBarTabBarStyle, AppsFlyerR.attr.actionBarTabStyle,
            AppsFlyerR.attr.actionBarTabTextStyle, AppsFlyerR.attr.actionBarTheme,
            AppsFlyerR.attr.actionBarWidgetTheme, AppsFlyerR.attr.actionButtonStyle,
            AppsFlyerR.attr.actionDropDownStyle, AppsFlyerR.attr.actionMenuTextAppearance,
            AppsFlyerR.attr.actionMenuTextColor, AppsFlyerR.attr.actionModeBackground,
            AppsFlyerR.attr.actionModeCloseButtonStyle,
            com.appsflyer.adrevenue.R.attr.actionModeCloseContentDescription,
            AppsFlyerR.attr.actionModeCloseDrawable, AppsFlyerR.attr.actionModeCopyDrawable,
            AppsFlyerR.attr.actionModeCutDrawable, AppsFlyerR.attr.actionModeFindDrawable,
            AppsFlyerR.attr.actionModePasteDrawable, AppsFlyerR.attr.actionModePopupWindowStyle,
            AppsFlyerR.attr.actionModeSelectAllDrawable, AppsFlyerR.attr.actionModeShareDrawable,
            AppsFlyerR.attr.actionModeSplitBackground, AppsFlyerR.attr.actionModeStyle,
            com.appsflyer.adrevenue.R.attr.actionModeTheme, AppsFlyerR.attr.actionModeWebSearchDrawable,
            AppsFlyerR.attr.actionOverflowButtonStyle, AppsFlyerR.attr.actionOverflowMenuStyle,
            AppsFlyerR.attr.activityChooserViewStyle, AppsFlyerR.attr.alertDialogButtonGroupStyle,
            AppsFlyerR.attr.alertDialogCenterButtons, AppsFlyerR.attr.alertDialogStyle,
            AppsFlyerR.attr.alertDialogTheme, AppsFlyerR.attr.autoCompleteTextViewStyle,
            AppsFlyerR.attr.borderlessButtonStyle, AppsFlyerR.attr.buttonBarButtonStyle,
            AppsFlyerR.attr.buttonBarNegativeButtonStyle, AppsFlyerR.attr.buttonBarNeutralButtonStyle,
            AppsFlyerR.attr.buttonBarPositiveButtonStyle, AppsFlyerR.attr.buttonBarStyle,
            AppsFlyerR.attr.buttonStyle, AppsFlyerR.attr.buttonStyleSmall, AppsFlyerR.attr.checkboxStyle,
            AppsFlyerR.attr.checkedTextViewStyle, AppsFlyerR.attr.colorAccent,
            AppsFlyerR.attr.colorBackgroundFloating, AppsFlyerR.attr.colorButtonNormal,
            AppsFlyerR.attr.colorControlActivated, AppsFlyerR.attr.colorControlHighlight,
            AppsFlyerR.attr.colorControlNormal, AppsFlyerR.attr.colorError, AppsFlyerR.attr.colorPrimary,
            AppsFlyerR.attr.colorPrimaryDark, AppsFlyerR.attr.colorSwitchThumbNormal,
            AppsFlyerR.attr.controlBackground, AppsFlyerR.attr.dialogCornerRadius,
            AppsFlyerR.attr.dialogPreferredPadding, AppsFlyerR.attr.dialogTheme,
            AppsFlyerR.attr.dividerHorizontal, AppsFlyerR.attr.dividerVertical,
            AppsFlyerR.attr.dropDownListViewStyle, AppsFlyerR.attr.dropdownListPreferredItemHeight,
            AppsFlyerR.attr.editTextBackground, AppsFlyerR.attr.editTextColor,
            AppsFlyerR.attr.editTextStyle, AppsFlyerR.attr.homeAsUpIndicator,
            AppsFlyerR.attr.imageButtonStyle, AppsFlyerR.attr.listChoiceBackgroundIndicator,
            com.applovin.sdk.R.attr.listChoiceIndicatorMultipleAnimated,
            com.applovin.sdk.R.attr.listChoiceIndicatorSingleAnimated, AppsFlyerR.attr.listDividerAlertDialog,
            AppsFlyerR.attr.listMenuViewStyle, AppsFlyerR.attr.listPopupWindowStyle,
            AppsFlyerR.attr.listPreferredItemHeight, AppsFlyerR.attr.listPreferredItemHeightLarge,
            AppsFlyerR.attr.listPreferredItemHeightSmall, com.applovin.sdk.R.attr.listPreferredItemPaddingEnd,
            AppsFlyerR.attr.listPreferredItemPaddingLeft, AppsFlyerR.attr.listPreferredItemPaddingRight,
            com.applovin.sdk.R.attr.listPreferredItemPaddingStart, AppsFlyerR.attr.panelBackground,
            AppsFlyerR.attr.panelMenuListTheme, AppsFlyerR.attr.panelMenuListWidth,
            AppsFlyerR.attr.popupMenuStyle, AppsFlyerR.attr.popupWindowStyle,
            AppsFlyerR.attr.radioButtonStyle, AppsFlyerR.attr.ratingBarStyle,
            AppsFlyerR.attr.ratingBarStyleIndicator, AppsFlyerR.attr.ratingBarStyleSmall,
            AppsFlyerR.attr.searchViewStyle, AppsFlyerR.attr.seekBarStyle,
            AppsFlyerR.attr.selectableItemBackground, AppsFlyerR.attr.selectableItemBackgroundBorderless,
            AppsFlyerR.attr.spinnerDropDownItemStyle, AppsFlyerR.attr.spinnerStyle,
            AppsFlyerR.attr.switchStyle, AppsFlyerR.attr.textAppearanceLargePopupMenu,
            AppsFlyerR.attr.textAppearanceListItem, AppsFlyerR.attr.textAppearanceListItemSecondary,
            AppsFlyerR.attr.textAppearanceListItemSmall, AppsFlyerR.attr.textAppearancePopupMenuHeader,
            AppsFlyerR.attr.textAppearanceSearchResultSubtitle,
            AppsFlyerR.attr.textAppearanceSearchResultTitle, AppsFlyerR.attr.textAppearanceSmallPopupMenu,
            AppsFlyerR.attr.textColorAlertDialogListItem, AppsFlyerR.attr.textColorSearchUrl,
            AppsFlyerR.attr.toolbarNavigationButtonStyle, AppsFlyerR.attr.toolbarStyle,
            AppsFlyerR.attr.tooltipForegroundColor, AppsFlyerR.attr.tooltipFrameBackground,
            AppsFlyerR.attr.viewInflaterClass, AppsFlyerR.attr.windowActionBar,
            AppsFlyerR.attr.windowActionBarOverlay, AppsFlyerR.attr.windowActionModeOverlay,
            AppsFlyerR.attr.windowFixedHeightMajor, AppsFlyerR.attr.windowFixedHeightMinor,
            AppsFlyerR.attr.windowFixedWidthMajor, AppsFlyerR.attr.windowFixedWidthMinor,
            AppsFlyerR.attr.windowMinWidthMajor, AppsFlyerR.attr.windowMinWidthMinor,
            AppsFlyerR.attr.windowNoTitle
        )

        /**
         * Holds the activated flag that activate checks and sets, so the set-up block runs on the
         * first successful call and later calls do no work.
         */
        @JvmField
        val activationState: ActivationState = ActivationState()

        /**
         * Zero-length array returned by the one-argument collectionToArray for empty input, so
         * empty results share one object instead of allocating a new one.
         */
        @JvmField
        val emptyArray: Array<Any?> = arrayOfNulls(0)

        /**
         * Returns a host in canonical form, or null when it cannot be one. Input with a colon is
         * treated as an IP literal: decodeIpv6Address parses it and it is printed back in
         * compressed form. Any other input goes through IDN to ASCII, is lower-cased and is then
         * checked for forbidden characters.
         */
        @JvmStatic
        fun toCanonicalHost(host: String): String? {
            // A colon cannot occur in a domain name, so its presence selects the IP-literal path.
            // Brackets are optional, as in "[::1]" or "::1".
            if (host.contains(":")) {
                val inetAddress: InetAddress? =
                    if (host.startsWith("[") && host.endsWith("]")) {
                        // Parses only the text between the brackets. For "[::1]" the range is 1
                        // until 4.
                        decodeIpv6Address(1, host.length - 1, host)
                    } else {
                        decodeIpv6Address(0, host.length, host)
                    }
                if (inetAddress == null) {
                    return null
                }
                val address = inetAddress.address
                // InetAddress.getByAddress returns an IPv4 address for an IPv4-mapped IPv6 value,
                // so the byte count here can be 4 as well as 16.
                if (address.size == 16) {
                    // Find the longest run of zero groups (at least two groups) to shorten to "::".
                    var longestRunOffset = -1
                    var longestRunLength = 0
                    var i = 0
                    while (i < address.size) {
                        val currentRunOffset = i
                        // Extends the run one 16-bit group at a time while both of its bytes are
                        // zero. i stays even, so address[i + 1] is in range whenever i is below
                        // 16.
                        while (i < 16 && address[i].toInt() == 0 && address[i + 1].toInt() == 0) {
                            i += 2
                        }
                        val currentRunLength = i - currentRunOffset
                        // A run must cover at least two groups, which is four bytes. The strict
                        // comparison keeps the first of equal runs: in 1:0:0:2:0:0:3:4 the run at
                        // offset 2 wins over the one at offset 8, giving "1::2:0:0:3:4".
                        if (currentRunLength > longestRunLength && currentRunLength >= 4) {
                            longestRunOffset = currentRunOffset
                            longestRunLength = currentRunLength
                        }
                        // Skips the group that stopped the run. That group is non-zero or lies
                        // past the end, so no run can start there.
                        i += 2
                    }
                    // okio.Buffer collects the text. writeHexadecimalUnsignedLong prints each
                    // group in lowercase hex without leading zeros, so 0x00ab becomes "ab".
                    val result = okio.Buffer()
                    i = 0
                    while (i < address.size) {
                        // Tracing 1:0:0:0:0:0:0:2, whose bytes are 00 01, twelve zeros, then 00
                        // 02. The run starts at 2 with length 12, so the output is "1", then ":",
                        // then i jumps to 14, where ":" and "2" follow, giving "1::2". A leading
                        // run gives "::1" the same way.
                        if (i == longestRunOffset) {
                            result.writeByte(':'.code)
                            i += longestRunLength
                            // A run that reaches the end needs this second colon, because no later
                            // group writes one: 1:0:0:0:0:0:0:0 becomes "1::".
                            if (i == 16) {
                                result.writeByte(':'.code)
                            }
                        } else {
                            if (i > 0) {
                                result.writeByte(':'.code)
                            }
                            // Combines the two bytes of a group into one unsigned 16-bit value.
                            // The and 0xff masks stop negative bytes from sign-extending.
                            val group = ((address[i].toInt() and 0xff) shl 8) or (address[i + 1].toInt() and 0xff)
                            result.writeHexadecimalUnsignedLong(group.toLong())
                            i += 2
                        }
                    }
                    return result.readUtf8()
                }
                if (address.size != 4) {
                    throw AssertionError("Invalid IPv6 address: '$host'")
                }
                return inetAddress.hostAddress
            }
            try {
                // IDN.toASCII converts Unicode labels to their ASCII form and throws
                // IllegalArgumentException on labels it cannot convert; the catch below turns that
                // into null. Locale.US keeps lower-casing independent of the default locale.
                val result = IDN.toASCII(host).lowercase(Locale.US)
                if (result.isEmpty()) {
                    return null
                }
                var invalid = false
                for (c in result) {
                    // Rejects control characters, DEL and anything above it, and each of the
                    // listed delimiter characters. For example, "a b.com" gives null because of
                    // the space.
                    if (c <= '\u001f' || c >= '\u007f' || " #%/:?@[\\]".indexOf(c) != -1) {
                        invalid = true
                        break
                    }
                }
                if (invalid) {
                    return null
                }
                return result
            } catch (e: IllegalArgumentException) {
            }
            // Reached only when the IDN conversion threw.
            return null
        }

        /**
         * Runs one-time wiring from any Context. Only the application context is stored, so
         * passing an Activity does not keep that Activity in the stored state.
         */
        @JvmStatic
        fun activate(context: Context) {
            val applicationContext = context.applicationContext
            // Throws IllegalArgumentException with this message when the context has no
            // application context, before any state changes.
            requireNotNull(applicationContext) { "Application Context cannot be null" }
            // The flag is set before the set-up work, so a second call returns early even if the
            // first one threw partway through.
            if (!activationState.activated) {
                activationState.activated = true
                val manager = SessionManager.getInstance()
                val volumeSource = com.vungle.warren.utility.VolumeSource()
                // The no-argument Handler binds to the calling thread's Looper, so the first call
                // must come from a thread that has one.
                val handler = Handler()
                manager.settingsObserver = SettingsObserver(handler, applicationContext, volumeSource, manager)
                // Lifecycle callbacks can be registered only on an Application, so other kinds of
                // application context skip this step.
                if (applicationContext is Application) {
                    applicationContext.registerActivityLifecycleCallbacks(LifecycleTracker.instance)
                }
                // Display density and the window manager are captured once here and stored in
                // ScreenInfo.
                ScreenInfo.density = applicationContext.resources.displayMetrics.density
                ScreenInfo.windowManager = applicationContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager?
                ContextHolder.instance.applicationContext = applicationContext.applicationContext
            }
        }

        /**
         * Reports whether typeConstructor occurs anywhere in type: in the type itself or,
         * recursively, in any argument that is not a star projection and whose matching type
         * parameter is not in visitedTypeParameters. For Map<String, List<T>> and T's constructor,
         * the walk checks String (no), then List<T>, then T (yes).
         */
        @JvmStatic
        fun dependsOnTypeConstructor(
            type: TypeModel,
            typeConstructor: TypeConstructorModel,
            visitedTypeParameters: Set<Any?>?
        ): Boolean {
            if (type.typeConstructor() == typeConstructor) {
                return true
            }
            // Arguments are matched to declared type parameters by index. getOrNull covers a
            // declaration that is not parameterized or has fewer parameters; in that case no
            // argument counts as visited.
            val typeParameters =
                (type.typeConstructor().declaration() as? ParameterizedClassifier)?.declaredTypeParameters()
            for ((index, argument) in type.arguments().withIndex()) {
                val typeParameter = typeParameters?.getOrNull(index)
                val isVisited = typeParameter != null && visitedTypeParameters != null &&
                    visitedTypeParameters.contains(typeParameter)
                // Star projections carry no type, so they are never searched.
                if (!isVisited && !argument.isStarProjection() &&
                    dependsOnTypeConstructor(argument.getType(), typeConstructor, visitedTypeParameters)
                ) {
                    return true
                }
            }
            return false
        }

        /**
         * Parses input[pos, limit) as IPv6 text into 16 bytes, or returns null.
         * For "1::2" the bytes are 00 01, then 13 zero bytes, then 02.
         */
        @JvmStatic
        fun decodeIpv6Address(pos: Int, limit: Int, input: String): InetAddress? {
            // The array starts all zero, so any bytes never written, such as those stood for by
            // "::", already hold zero.
            val address = ByteArray(16)
            var byteCount = 0
            // compress is the byte index just after the reserved "::" group, or -1 if there is
            // none. groupOffset is where the last hex group began in the input, so that group can
            // be reparsed as an IPv4 octet.
            var compress = -1
            var groupOffset = -1
            var i = pos
            while (i < limit) {
                // byteCount of 16 at the start of a step means all eight groups are filled while
                // input remains.
                if (byteCount == 16) {
                    return null
                }
                // Checked before the separator rules, so "::" is also accepted at the very start,
                // where byteCount is still 0.
                if (i + 2 <= limit && input.startsWith("::", i)) {
                    // "::" may appear only once.
                    if (compress != -1) {
                        return null
                    }
                    i += 2
                    // "::" stands for at least one zero group, so two zero bytes are reserved
                    // right away. compress then marks where the bytes written after it begin.
                    byteCount += 2
                    compress = byteCount
                    // A trailing "::" ends the input, as in "1::"; the shift after the loop then
                    // moves nothing.
                    if (i == limit) {
                        break
                    }
                } else if (byteCount != 0) {
                    // After the first group, each further group must follow a ':' or a '.' that
                    // starts an IPv4 tail, and anything else fails. The first group needs no
                    // separator, so a lone leading ':' reaches the hex parse below and fails as an
                    // empty group.
                    if (input.startsWith(":", i)) {
                        i++
                    } else if (input.startsWith(".", i)) {
                        // A dotted IPv4 tail replaces the last group that was read.
                        val addressOffset = byteCount - 2
                        var octetOffset = addressOffset
                        var position = groupOffset
                        var valid = false
                        ipv4@ while (true) {
                            if (position >= limit) {
                                // The tail is valid only when the input ends right after the
                                // fourth octet, so three octets or trailing text fail.
                                valid = octetOffset == addressOffset + 4
                                break
                            }
                            // Reaching 16 bytes means the IPv4 tail started too late to fit its
                            // four octets.
                            if (octetOffset == 16) {
                                break
                            }
                            // Every octet after the first must be preceded by a dot.
                            if (octetOffset != addressOffset) {
                                if (input[position] != '.') {
                                    break
                                }
                                position++
                            }
                            var digitEnd = position
                            var octet = 0
                            while (digitEnd < limit) {
                                val c = input[digitEnd]
                                if (c < '0' || c > '9') {
                                    break
                                }
                                // Leading zeros are rejected.
                                if (octet == 0 && position != digitEnd) {
                                    break@ipv4
                                }
                                octet = octet * 10 + (c - '0')
                                // An octet above 255, such as 256, makes the whole address invalid
                                // instead of wrapping.
                                if (octet > 255) {
                                    break@ipv4
                                }
                                digitEnd++
                            }
                            // A dot not followed by a digit, as in "1..2", yields an empty octet
                            // and stops the parse as invalid.
                            if (digitEnd - position == 0) {
                                break
                            }
                            address[octetOffset++] = octet.toByte()
                            position = digitEnd
                        }
                        if (!valid) {
                            return null
                        }
                        // The four octets filled two group slots but byteCount only counted the
                        // overwritten one, so it moves on by one more group.
                        byteCount += 2
                        // An IPv4 tail must be the last thing in the address, so the loop ends
                        // here.
                        break
                    } else {
                        return null
                    }
                }
                // Reads hex digits with HostUtil.parseHexDigit, which returns -1 for a non-hex
                // character and so marks the end of the group.
                groupOffset = i
                var value = 0
                while (i < limit) {
                    val hexDigit = HostUtil.parseHexDigit(input[i])
                    if (hexDigit == -1) {
                        break
                    }
                    value = (value shl 4) + hexDigit
                    i++
                }
                val groupLength = i - groupOffset
                // A group needs one to four digits, so "12345", or an empty group between single
                // colons, makes the address invalid.
                if (groupLength == 0 || groupLength > 4) {
                    return null
                }
                // Stores the group big-endian: "abcd" becomes the byte ab followed by the byte cd.
                address[byteCount++] = ((value ushr 8) and 0xff).toByte()
                address[byteCount++] = (value and 0xff).toByte()
            }
            if (byteCount != 16) {
                if (compress == -1) {
                    return null
                }
                // The bytes written after "::" move to the end, and the gap is zeroed. For "1::2":
                // byteCount=6, compress=4, bytes 4..5 go to 14..15, and 4..13 become zero.
                System.arraycopy(address, compress, address, 16 - (byteCount - compress), byteCount - compress)
                address.fill(0.toByte(), compress, 16 - byteCount + compress)
            }
            // getByAddress does no lookup for a raw address, and it returns an IPv4 address when
            // the 16 bytes are an IPv4-mapped value.
            return InetAddress.getByAddress(address)
        }

        /**
         * Builds the intersection of the given types. An empty list throws and a single type is
         * returned as is. Otherwise the first dynamic type met is returned outright, any error
         * type turns the result into an error type, and the rest is intersected on lower bounds,
         * plus upper bounds when some input is flexible.
         */
        @JvmStatic
        fun intersectTypes(types: ArrayList<UnwrappedTypeModel>): UnwrappedTypeModel {
            val size = types.size
            if (size == 0) {
                throw IllegalStateException("Expected some types")
            }
            if (size == 1) {
                return types.single()
            }
            val lowerBounds = ArrayList<SimpleTypeModel>(types.size)
            var hasErrorType = false
            var hasFlexibleTypes = false
            for (type in types) {
                // Error types are only recorded here and acted on after the loop, so a dynamic
                // type later in the list still returns before the error check.
                hasErrorType = hasErrorType || Helpers.isErrorType(type)
                val lowerBound: SimpleTypeModel = when (type) {
                    is SimpleTypeModel -> type
                    is FlexibleTypeModel -> {
                        if (DynamicTypes.isDynamic(type)) {
                            return type
                        }
                        hasFlexibleTypes = true
                        type.lowerBound
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                lowerBounds.add(lowerBound)
            }
            // The error type's text is the list's toString, which lists every input type.
            if (hasErrorType) {
                return ErrorTypes.createErrorType(ErrorKind.INTERSECTION_OF_ERROR_TYPES, types.toString())
            }
            // With only simple types, the lower bounds are the types themselves, and one
            // intersection is enough.
            if (!hasFlexibleTypes) {
                return Intersector.INSTANCE.intersect(lowerBounds)
            }
            // Each flexible input adds its lower bound to the lower intersection and, through
            // upperIfFlexible, a bound to the upper one. The result is a flexible type spanning
            // the two intersections.
            val upperBounds = ArrayList<SimpleTypeModel>(types.size)
            for (type in types) {
                upperBounds.add(FlexibleTypes.upperIfFlexible(type))
            }
            val intersector = Intersector.INSTANCE
            return TypeFactory.flexibleType(intersector.intersect(lowerBounds), intersector.intersect(upperBounds))
        }

        /**
         * Returns type marked nullable through NullabilityUtil.makeNullableAsSpecified, with true
         * as the requested nullability.
         */
        @JvmStatic
        fun makeNullable(type: TypeModel): UnwrappedTypeModel {
            return NullabilityUtil.makeNullableAsSpecified(type, true)
        }

        /**
         * Replaces every type argument with a star projection, so List<String> turns into List<*>.
         * A flexible type has its lower and upper bounds rewritten separately and is then rebuilt
         * as a flexible type.
         */
        @JvmStatic
        fun replaceArgumentsWithStarProjections(type: TypeModel): UnwrappedTypeModel {
            val unwrapped = type.unwrap()
            val result: UnwrappedTypeModel
            if (unwrapped is FlexibleTypeModel) {
                var lower = unwrapped.lowerBound
                // A type whose constructor has no parameters, or no declaration, is left as it is.
                // Otherwise each parameter gets one StarTypeArgument, in declaration order.
                if (!lower.typeConstructor().parameters().isEmpty() && lower.typeConstructor().declaration() != null) {
                    val parameters = lower.typeConstructor().parameters()
                    lower = TypeReplacer.replaceArguments(lower, parameters.map { StarTypeArgument(it) })
                }
                var upper = unwrapped.upperBound
                if (!upper.typeConstructor().parameters().isEmpty() && upper.typeConstructor().declaration() != null) {
                    val parameters = upper.typeConstructor().parameters()
                    upper = TypeReplacer.replaceArguments(upper, parameters.map { StarTypeArgument(it) })
                }
                result = TypeFactory.flexibleType(lower, upper)
            } else {
                // An unwrapped type must be either flexible or simple; anything else throws.
                if (unwrapped !is SimpleTypeModel) {
                    throw NoWhenBranchMatchedException()
                }
                var replaced: UnwrappedTypeModel = unwrapped
                if (!replaced.typeConstructor().parameters().isEmpty() && replaced.typeConstructor().declaration() != null) {
                    val parameters = replaced.typeConstructor().parameters()
                    replaced = TypeReplacer.replaceArguments(unwrapped, parameters.map { StarTypeArgument(it) })
                }
                result = replaced
            }
            // The rewritten type keeps the enhancement information of the unwrapped input through
            // Helpers.inheritEnhancement.
            return Helpers.inheritEnhancement(result, unwrapped)
        }

        /**
         * True for value classes other than RESULT_CLASS_NAME. A type parameter is decided by its
         * representative upper bound.
         */
        @JvmStatic
        fun requiresMangling(type: TypeModel): Boolean {
            val declaration = type.typeConstructor().declaration()
            if (declaration != null && ValueClasses.isValueClass(declaration) &&
                DescriptorUtil.fqName(declaration as ClassDeclaration) != WellKnownNames.RESULT_CLASS_NAME
            ) {
                return true
            }
            // A declaration that is neither a matching value class nor a type parameter, including
            // a null declaration, gives false.
            val typeParameter = type.typeConstructor().declaration() as? TypeParameter ?: return false
            return requiresMangling(representativeUpperBound(typeParameter))
        }

        /**
         * Posts runnable to the main thread from any thread. The class lock makes the shared
         * Handler get created once, even when several threads post at the same time.
         */
        @JvmStatic
        fun postToMainThread(runnable: Runnable) {
            synchronized(MiscHelpers::class.java) {
                if (mainHandler == null) {
                    mainHandler = Handler(Looper.getMainLooper())
                }
                mainHandler!!.post(runnable)
            }
        }

        /**
         * Copies a collection into a new Object array and treats size only as a first guess. If
         * the iterator yields fewer elements the array is trimmed, and if it yields more the array
         * grows, so the result holds exactly the elements iterated.
         */
        @JvmStatic
        fun collectionToArray(collection: Collection<*>): Array<Any?> {
            val size = collection.size
            // Both a size of zero and an iterator with nothing left return the shared emptyArray.
            if (size == 0) {
                return emptyArray
            }
            val iterator = collection.iterator()
            if (!iterator.hasNext()) {
                return emptyArray
            }
            var result = arrayOfNulls<Any?>(size)
            var i = 0
            while (true) {
                // i always counts the elements stored, so result[0 until i] holds the output so
                // far at every step.
                result[i++] = iterator.next()
                if (i >= result.size) {
                    if (!iterator.hasNext()) {
                        return result
                    }
                    // Grow by about half, capped just below the largest array size.
                    var newSize = (i * 3 + 1) ushr 1
                    // Starting from i=10, growth gives (31 ushr 1) = 15. When i*3+1 wraps around,
                    // newSize drops to i or below; then the size is capped at 2147483645, or
                    // OutOfMemoryError is thrown when i has already reached it.
                    if (newSize <= i) {
                        if (i >= 2147483645) {
                            throw OutOfMemoryError()
                        }
                        newSize = 2147483645
                    }
                    result = result.copyOf(newSize)
                } else if (!iterator.hasNext()) {
                    // When there are fewer elements than size, the array is trimmed: for size 5
                    // and three elements, a copy of length 3 is returned.
                    return result.copyOf(i)
                }
            }
        }

        /**
         * Performs the same copy, but fills the caller's array when size fits and otherwise
         * allocates a new array with the same component type through reflection, so a String array
         * stays a String array.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun collectionToArray(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
            val size = collection.size
            if (size == 0) {
                // For empty input, slot 0 is nulled to mark the end of the data, following the
                // usual toArray contract.
                if (array.isNotEmpty()) {
                    array[0] = null
                }
                return array
            }
            val iterator = collection.iterator()
            if (!iterator.hasNext()) {
                if (array.isNotEmpty()) {
                    array[0] = null
                }
                return array
            }
            var result: Array<Any?> =
                if (size <= array.size) {
                    array
                } else {
                    java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
                }
            var i = 0
            while (true) {
                result[i++] = iterator.next()
                if (i >= result.size) {
                    if (!iterator.hasNext()) {
                        return result
                    }
                    // Grow by about half, capped just below the largest array size.
                    var newSize = (i * 3 + 1) ushr 1
                    if (newSize <= i) {
                        if (i >= 2147483645) {
                            throw OutOfMemoryError()
                        }
                        newSize = 2147483645
                    }
                    result = result.copyOf(newSize)
                } else if (!iterator.hasNext()) {
                    // When the caller's array has room to spare, the slot after the last element
                    // is nulled and that same array is returned. For a length-5 array and two
                    // elements, index 2 becomes null.
                    if (result === array) {
                        array[i] = null
                        return array
                    }
                    // An array that this method allocated or grew is trimmed to the element count
                    // instead.
                    return result.copyOf(i)
                }
            }
        }

        @JvmStatic
        fun <T> addIfNotNull(collection: AbstractCollection<T>, element: T?) {
            if (element != null) {
                collection.add(element)
            }
        }

        @JvmStatic
        fun asTypeArgument(type: TypeModel): TypeArgumentImpl {
            return TypeArgumentImpl(type)
        }

        /**
         * Returns a list with no spare capacity: a shared empty list, a new one-element list, or
         * the same list trimmed in place. In the last case the caller's ArrayList is modified and
         * returned, so later changes through either reference are seen by both.
         */
        @JvmStatic
        fun compact(list: ArrayList<*>): List<*> {
            return when (list.size) {
                0 -> emptyList<Any?>()
                1 -> listOf(list.first())
                else -> {
                    list.trimToSize()
                    list
                }
            }
        }

        /**
         * The when is exhaustive over the enum, so a new constant makes this fail to compile until
         * it is given a code.
         */
        @JvmStatic
        fun varianceCode(variance: VarianceKind): Int {
            return when (variance) {
                VarianceKind.INVARIANT -> 3
                VarianceKind.IN -> 1
                VarianceKind.OUT -> 2
            }
        }

        /**
         * Drops a projection that only repeats the parameter's declared variance: for a parameter
         * declared OUT and a variance of OUT, the argument becomes INVARIANT. A null
         * typeParameter, or a different variance, keeps variance as given.
         */
        @JvmStatic
        fun createTypeArgument(type: TypeModel, variance: VarianceKind, typeParameter: TypeParameter?): TypeArgumentImpl {
            return TypeArgumentImpl(
                type,
                if (typeParameter?.variance() == variance) VarianceKind.INVARIANT else variance
            )
        }

        // Packs up to four 6-bit values into up to three bytes.
        @JvmStatic
        fun encodeChunk(sb: StringBuilder): String {
            // At least one value is required. Any characters after the fourth are ignored.
            val len = sb.length
            if (len == 0) {
                throw IllegalStateException("StringBuilder must not be empty")
            }
            val c1 = sb[0]
            val c2 = if (len >= 2) sb[1] else '\u0000'
            val c3 = if (len >= 3) sb[2] else '\u0000'
            val c4 = if (len >= 4) sb[3] else '\u0000'
            // Each value takes six bits, most significant first. The values 1, 2, 3, 4 give
            // v=270532, which splits into the bytes 0x04, 0x20 and 0xC4; missing values count as
            // zero.
            val v = (c1.code shl 18) + (c2.code shl 12) + (c3.code shl 6) + c4.code
            val cw1 = ((v shr 16) and 255).toChar()
            val cw2 = ((v shr 8) and 255).toChar()
            val cw3 = (v and 255).toChar()
            val res = StringBuilder(3)
            res.append(cw1)
            // Output length is 1 for one value, 2 for two, and 3 for three or four, because the
            // leading bytes are enough to carry the bits of a partial chunk.
            if (len >= 2) {
                res.append(cw2)
            }
            if (len >= 3) {
                res.append(cw3)
            }
            return res.toString()
        }

        /**
         * Adds to `to` every type parameter that type refers to, except the one whose constructor
         * is baseType's. Reaching that base parameter expands its upper bounds instead, so
         * parameters seen only through those bounds are collected too. The LinkedHashSet keeps
         * first-seen order and ignores repeats.
         */
        @JvmStatic
        fun collectTypeParameters(
            type: TypeModel,
            baseType: SimpleTypeModel,
            to: LinkedHashSet<Any?>,
            visitedTypeParameters: Set<Any?>?
        ) {
            val declaration = type.typeConstructor().declaration()
            if (declaration is TypeParameter) {
                if (type.typeConstructor() != baseType.typeConstructor()) {
                    to.add(declaration)
                } else {
                    for (upperBound in declaration.getUpperBounds()) {
                        collectTypeParameters(upperBound, baseType, to, visitedTypeParameters)
                    }
                }
            } else {
                val typeParameters =
                    (type.typeConstructor().declaration() as? ParameterizedClassifier)?.declaredTypeParameters()
                for ((index, argument) in type.arguments().withIndex()) {
                    val typeParameter = typeParameters?.getOrNull(index)
                    val isVisited = typeParameter != null && visitedTypeParameters != null &&
                        visitedTypeParameters.contains(typeParameter)
                    // An argument is skipped when its parameter is in the visited set, when it is
                    // a star projection, when its declaration is already collected, or when it has
                    // baseType's constructor. The last check means that for T : Comparable<T> with
                    // base T, the T inside the bound is not entered again.
                    if (!isVisited && !argument.isStarProjection() &&
                        !to.contains(argument.getType().typeConstructor().declaration()) &&
                        argument.getType().typeConstructor() != baseType.typeConstructor()
                    ) {
                        collectTypeParameters(argument.getType(), baseType, to, visitedTypeParameters)
                    }
                }
            }
        }

        @JvmStatic
        fun builtIns(type: TypeModel): BuiltInsCatalog {
            return type.typeConstructor().builtIns()
        }

        /**
         * Returns the first bound that passes the class-kind test in the loop, or else the first
         * bound. A bound whose declaration is not a class never qualifies in the loop, and first()
         * throws NoSuchElementException when there are no bounds.
         */
        @JvmStatic
        fun representativeUpperBound(typeParameter: TypeParameter): TypeModel {
            for (upperBound in typeParameter.getUpperBounds()) {
                val classDeclaration = upperBound.typeConstructor().declaration() as? ClassDeclaration
                // Prefer a bound whose class kind is neither 2 nor 5.
                if (classDeclaration != null && classDeclaration.kind() != 2 && classDeclaration.kind() != 5) {
                    return upperBound
                }
            }
            return typeParameter.getUpperBounds().first()
        }

        /**
         * True when some upper bound mentions the parameter itself, as Comparable<T> does for T :
         * Comparable<T>. When selfConstructor is given, that bound's own constructor must also
         * equal it. The search is done by dependsOnTypeConstructor with the same visited set.
         */
        @JvmStatic
        fun hasRecursiveBounds(
            typeParameter: TypeParameter,
            selfConstructor: TypeConstructorModel?,
            visitedTypeParameters: Set<Any?>?
        ): Boolean {
            val upperBounds = typeParameter.getUpperBounds()
            return upperBounds.any { upperBound ->
                dependsOnTypeConstructor(
                    upperBound,
                    typeParameter.defaultType().typeConstructor(),
                    visitedTypeParameters
                ) && (selfConstructor == null || upperBound.typeConstructor() == selfConstructor)
            }
        }

        @JvmStatic
        fun isSubtypeOf(type: TypeModel, superType: TypeModel): Boolean {
            return TypeChecker.DEFAULT.isSubtypeOf(type, superType)
        }

        /**
         * mode - 1 maps mode 1 to LockedLazyValue, 2 to PublishedLazyValue and 3 to
         * UnlockedLazyValue.
         */
        @JvmStatic
        fun <T> lazyOf(mode: Int, initializer: Function0<T>): Lazy<T> {
            // Modes are numbered from 1; 0 is rejected.
            if (mode == 0) {
                throw NullPointerException()
            }
            // Any mode above 3, or any negative mode, throws NoWhenBranchMatchedException.
            return when (mode - 1) {
                0 -> LockedLazyValue(initializer)
                1 -> PublishedLazyValue(initializer)
                2 -> UnlockedLazyValue(initializer)
                else -> throw NoWhenBranchMatchedException()
            }
        }

        /**
         * The comparison is case-sensitive, so only the exact strings GET and HEAD give false;
         * "get" or POST give true.
         */
        @JvmStatic
        fun permitsRequestBody(method: String): Boolean {
            return method != "GET" && method != "HEAD"
        }

        @JvmStatic
        fun replaceAnnotations(type: TypeModel, annotations: AnnotationSet): TypeModel {
            // Returns the same type object when it carries no annotations and none are requested.
            // Otherwise the unwrapped type gets its attributes rebuilt with annotations.
            if (type.getAnnotations().isEmpty() && annotations.isEmpty()) {
                return type
            }
            return type.unwrap().replaceAttributes(AttributeUtil.replaceAnnotations(type.attributes(), annotations))
        }
    }

    /**
     * Sets a view's frame through View.setFrame, found by reflection. The lookup runs on the first
     * call only, and when it fails every call does nothing.
     */
    fun setViewFrame(view: View, left: Int, top: Int, right: Int, bottom: Int) {
        if (!setFrameResolved) {
            try {
                setFrameMethod = View::class.java.getDeclaredMethod(
                    "setFrame",
                    Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE
                )
                // setAccessible lets the reflective call reach a method that is not public.
                setFrameMethod!!.setAccessible(true)
            } catch (noSuchMethodException: NoSuchMethodException) {
                Log.i("ViewUtilsBase", "Failed to retrieve setFrame method", noSuchMethodException)
            }
            // Flag indicating that we've already done the reflective lookup
            setFrameResolved = true
        }
        val method = setFrameMethod
        if (method != null) {
            try {
                // Finally use reflection to invoke the method
                method.invoke(view, left, top, right, bottom)
            } catch (e: IllegalAccessException) {
            } catch (e: InvocationTargetException) {
                // An exception thrown inside setFrame is unwrapped from InvocationTargetException
                // and rethrown as a RuntimeException carrying the original cause, while access
                // failures are ignored.
                throw RuntimeException(e.cause)
            }
        }
    }

    /**
     * Turns characters from context into 6-bit values and writes them as codewords four at a time
     * through encodeChunk. The loop stops at the end of input, or after a full chunk when the
     * look-ahead no longer gives 4. The block after the loop then either writes the leftover
     * values plus the 0x1F terminator, or rewinds so those characters are not consumed.
     */
    override fun encode(context: EncodingState) {
        // Collect values in groups of four before packing them.
        val buffer = StringBuilder()
        while (context.hasMoreCharacters()) {
            var value = context.currentChar().code
            // Values 32..63 are kept as they are, 64..94 are shifted down by 64.
            if (value < 32 || value > 63) {
                if (value < 64 || value > 94) {
                    // Values outside 32..94 are passed to Helpers.illegalCharacter.
                    Helpers.illegalCharacter(value.toChar())
                }
                value -= 64
            }
            buffer.append(value.toChar())
            // position advances once per character, so it always marks the first character that is
            // in neither buffer nor codewords.
            context.position++
            if (buffer.length >= 4) {
                context.codewords.append(encodeChunk(buffer))
                buffer.delete(0, 4)
                // Helpers.lookAheadTest is called with 4 and must return 4 to continue. Because
                // the check runs only at a chunk boundary, a stop never leaves a half-written
                // group.
                if (Helpers.lookAheadTest(context.message, context.position, 4) != 4) {
                    context.newEncoding = 0
                    break
                }
            }
        }

        // Terminate the last chunk with 0x1F.
        buffer.append('\u001f')
        // After the terminator is appended, buffer holds zero to three leftover values plus 0x1F,
        // so count is 1 to 4.
        try {
            val count = buffer.length
            if (count == 0) {
                return
            }
            // When only the terminator is left, the symbol is updated for the codewords so far and
            // grown by one codeword if the rest of the message would not fit. If the rest fits and
            // at most two codewords are free, the terminator is not written: for remaining 0 and
            // available 1, nothing more is appended.
            if (count == 1) {
                context.updateSymbolInfo(context.codewordCount())
                var available = context.symbolInfo.dataCapacity - context.codewordCount()
                // remaining counts the characters still to encode, leaving out the skipAtEnd
                // characters at the end.
                val remaining = context.message.length - context.skipAtEnd - context.position
                if (remaining > available) {
                    context.updateSymbolInfo(context.codewordCount() + 1)
                    available = context.symbolInfo.dataCapacity - context.codewordCount()
                }
                if (remaining <= available && available <= 2) {
                    return
                }
            }
            if (count > 4) {
                throw IllegalStateException("Count must not exceed 4")
            }
            // restChars leaves out the terminator: leftover "AB" gives a count of 3, restChars of
            // 2 and a three-char encoded chunk.
            val restChars = count - 1
            val encoded = encodeChunk(buffer)
            // restInAscii starts true only when the input is used up and at most two data values
            // remain.
            var restInAscii = !context.hasMoreCharacters() && restChars <= 2
            if (restChars <= 2) {
                context.updateSymbolInfo(context.codewordCount() + restChars)
                // If the symbol, sized for restChars more codewords, still has three or more free,
                // the packed chunk is kept: the symbol is resized for its length and restInAscii
                // becomes false.
                if (context.symbolInfo.dataCapacity - context.codewordCount() >= 3) {
                    context.updateSymbolInfo(context.codewordCount() + encoded.length)
                    restInAscii = false
                }
            }
            if (restInAscii) {
                context.symbolInfo = null
                // Otherwise the packed chunk is dropped, symbolInfo is cleared and position moves
                // back by restChars, so those characters no longer count as consumed.
                context.position -= restChars
            } else {
                context.codewords.append(encoded)
            }
        } finally {
            // newEncoding is set to 0 on every exit, including the early returns and a thrown
            // exception.
            context.newEncoding = 0
        }
    }

    /**
     * Turns a GIF drawable's backing ByteBuffer into a byte-array resource for Glide. When the
     * buffer's array is exactly its content, that array is returned without a copy and so stays
     * shared with the drawable; otherwise bytes 0 until limit are copied into a new array.
     */
    override fun transcode(resource: Resource<GifDrawable>, options: Options): Resource<ByteArray> {
        val byteBuffer = resource.get().buffer
        val safeArray =
            if (!byteBuffer.isReadOnly && byteBuffer.hasArray()) {
                ByteBuffers.SafeArray(byteBuffer.array(), byteBuffer.arrayOffset(), byteBuffer.limit())
            } else {
                null
            }
        val byteArray: ByteArray
        // An offset of 0 and a limit equal to the array length mean the array holds only this
        // content. A buffer over part of a larger array, such as limit 100 in a 4096-byte array,
        // is copied.
        if (safeArray != null && safeArray.offset == 0 && safeArray.limit == safeArray.data.size) {
            byteArray = byteBuffer.array()
        } else {
            // A read-only duplicate has its own position, so rewinding and reading it leaves the
            // drawable's buffer position untouched.
            val toCopy = byteBuffer.asReadOnlyBuffer()
            byteArray = ByteArray(toCopy.limit())
            (toCopy as Buffer).position(0)
            toCopy.get(byteArray)
        }
        return BytesResource(byteArray)
    }

    /**
     * The graph neighbours of a value parameter are the originals of the parameters it overrides,
     * in overridden() order. node must be a ValueParameter, or the cast throws ClassCastException.
     */
    override fun getNeighbors(node: Any?): Iterable<Any?> {
        val parameter = node as ValueParameter
        val overridden = parameter.overridden()
        val originals = ArrayList<Any?>(overridden.size)
        for (overriddenParameter in overridden) {
            originals.add(overriddenParameter.original())
        }
        return originals
    }

    /**
     * Writes visibility straight into View's mViewFlags through reflection instead of calling
     * setVisibility. The field lookup happens once, and if it fails, or access is refused, the
     * call does nothing.
     */
    fun setTransitionVisibility(visibility: Int, view: View) {
        if (!viewFlagsFetched) {
            try {
                viewFlagsField = View::class.java.getDeclaredField("mViewFlags")
                viewFlagsField!!.setAccessible(true)
            } catch (e: NoSuchFieldException) {
                Log.i("ViewUtilsBase", "fetchViewFlagsField: ")
            }
            // Marked as done even after NoSuchFieldException, so later calls skip the lookup and
            // return early.
            viewFlagsFetched = true
        }
        val field = viewFlagsField
        if (field != null) {
            try {
                // visibility must use only bits 0xC, as 0, 4 or 8 do. For example, flags 0x1C with
                // visibility 8 gives 0x1C and ...F3 = 0x10, then 0x10 or 8 = 0x18.
                val flags = field.getInt(view)
                // Replace only the two visibility bits.
                field.setInt(view, visibility or (flags and 0xc.inv()))
            } catch (e: IllegalAccessException) {
            }
        }
    }

    /**
     * The argument must be an EventPayload; any other value, including null, makes the cast throw
     * ClassCastException.
     */
    override fun handleEvent(event: Any?) {
        val payload = event as EventPayload
    }

    override fun onResponse(
        request: Request?,
        response: Response,
    ) {
    }

    /**
     * Returns an empty TreeMap with natural ordering, so the keys put into it must be mutually
     * Comparable.
     */
    override fun newSortedMap(): Any {
        return TreeMap<Any, Any>()
    }

    /**
     * Only logs the failure as two debug lines; nothing else happens here.
     */
    override fun onFinishedEventTrackingFailed(failure: AdjustEventFailure) {
        Log.d("QtsAdjust", "Event failure callback called!")
        Log.d("QtsAdjust", "Event failure data: $failure")
    }
}
