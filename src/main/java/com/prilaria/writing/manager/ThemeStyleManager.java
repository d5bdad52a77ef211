/*
 * Keeps the app's color style, normal or new-spring, as an int in SharedPreferences through
 * SPUtils under KEY_TAG, and pushes it to screens and views. Screens implement ApplyStyle and
 * register through addApplyStyle, which applies the current style at once. setStyle saves a new
 * value and re-runs initStyleExec for every registered screen. initStyleExec calls
 * applyNormalStyle or applyNewSpringStyle only when the screen's isApplyTheme is true. applyView
 * recolors widgets with a primary color, choosing the property to set from each widget's type.
 */
package com.prilaria.writing.manager;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.prilaria.baseapp.app.AppApplication;
import com.prilaria.utils.ThemeUtils;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.hjq.shape.view.ShapeButton;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * 主题管理
 */
public class ThemeStyleManager {
    public static String KEY_TAG = "ThemeStyleManager";
    public static int STYLE_NORMAL = 1;
    private static volatile ThemeStyleManager sInstance = null;
    private List<ApplyStyle> mApplyStyleList = new ArrayList<>();
    /**
     * This value is read from the application theme once, when the class is first loaded. The
     * AppApplication instance must already exist at that point.
     */
    public static int STYLE_NORMAL_PRIMARY_COLOR = ThemeUtils.getThemePrimaryColor(AppApplication.getAppApplication());

    public static int STYLE_NEW_SPRING = 2;
    /**
     * A fixed color, parsed once at class load.
     */
    public static int STYLE_NEW_SPRING_PRIMARY_COLOR = Color.parseColor("#FE5050");

    public static ThemeStyleManager getInstance() {
        if (sInstance == null) {
            synchronized (ThemeStyleManager.class) {
                if (sInstance == null) {
                    sInstance = new ThemeStyleManager();
                }
            }
        }
        return sInstance;
    }
    /**
     * This writes the same preference key as setStyle but notifies no registered screen. They keep
     * their current look until initStyleExec next runs for them.
     */
    public void setPreStyle(int style){
        SPUtils.getInstance().put(KEY_TAG,style);
    }
    public void setStyle(int style){
        SPUtils.getInstance().put(KEY_TAG,style);
        // Each screen is styled inside its own try, so one failing screen does not stop the rest
        // from being updated.
        for (ApplyStyle applyStyle : mApplyStyleList) {
            try {
                initStyleExec(applyStyle);
            }catch (Exception e){
                e.printStackTrace();
            }

        }
    }
    public int getStyle(){
        // STYLE_NORMAL is returned when nothing has been stored yet.
        return SPUtils.getInstance().getInt(KEY_TAG,STYLE_NORMAL);
    }

    public void addApplyStyle(ApplyStyle applyStyle){
        if (applyStyle != null){
            // The contains check (by equals) keeps a screen from being listed twice. The style is
            // still applied on every call, even for a screen that is already registered.
            if (!mApplyStyleList.contains(applyStyle)){
                mApplyStyleList.add(applyStyle);
            }
            initStyleExec(applyStyle);
        }
    }

    /**
     * Called when the screen is destroyed, so the list no longer keeps it.
     */
    public void removeApplyStyle(ApplyStyle applyStyle){
        mApplyStyleList.remove(applyStyle);
    }

    /**
     * Any stored value other than 1 or 2 falls back to the normal style. For example, a stored 3
     * runs applyNormalStyle. A screen whose isApplyTheme returns false is left untouched whatever
     * the style.
     */
    public void initStyleExec(ApplyStyle applyStyle){
        if (applyStyle == null){
            return;
        }
        try {
            int style = getStyle();
            if (style == STYLE_NORMAL){
                if (applyStyle.isApplyTheme()){
                    Timber.d("initStyleExec applyNormalStyle %s",applyStyle.applyThemeWindowTag());
                    applyStyle.applyNormalStyle();
                }
            }else if (style == STYLE_NEW_SPRING){
                if (applyStyle.isApplyTheme()){
                    Timber.d("initStyleExec applyNewSpringStyle %s",applyStyle.applyThemeWindowTag());
                    applyStyle.applyNewSpringStyle();
                }
            }else {
                if (applyStyle.isApplyTheme()){
                    Timber.d("initStyleExec applyNormalStyle %s",applyStyle.applyThemeWindowTag());
                    applyStyle.applyNormalStyle();
                }
            }


        }catch (Throwable t){
            t.printStackTrace();
        }


    }

    /**
     * This uses the same fallback as initStyleExec: any value other than STYLE_NEW_SPRING, such as
     * 3, gives the normal primary color.
     */
    public int getPrimaryColor(){
        int style = getStyle();
        if (style == STYLE_NORMAL){
            return STYLE_NORMAL_PRIMARY_COLOR;
        }else if (style == STYLE_NEW_SPRING){
            return STYLE_NEW_SPRING_PRIMARY_COLOR;
        }else {
            return STYLE_NORMAL_PRIMARY_COLOR;
        }
    }


    /**
     * AndroidX SDK 的Widget控件默认Theme
     * 当View的backgroundTint、backgroundTintList等属性时，适配不同版本的平台，默认情况下是没用的，因为是需要一个叫做app:backgroundTint东西的支持，意思就是让你挨个看上面这些控件的属性
     * 需要实现以下的控件才可以主动生效
     * {@link View}
     * {@link AppCompatTextView} 只有文字颜色需要改变，不需要设置backgroundTint
     * {@link AppCompatButton} 建议继承{@link MaterialButton}
     * {@link AppCompatCheckBox} 建议继承{@link MaterialCheckBox}
     * {@link BottomNavigationView} 底部导航栏ID
     * {@link FloatingActionButton} 悬浮按钮或背景
     * {@link ExtendedFloatingActionButton} 悬浮按钮或背景
     * {@link MaterialButton} 比Button更强大的控件
     * {@link MaterialCheckBox} 比CheckBox更强大的控件
     * <p>
     */
    public void applyView(int primaryColor, View... views) {
        // This overload applies one caller-supplied color to all the views and ignores the stored
        // style.
        for (View view : views) {
            applyView(view, primaryColor);
        }
    }

    /**
     * This overload colors each view with the current style's color. It reads the preference again
     * for every view.
     */
    public void applyView(View... views) {
        for (View view : views) {
            applyView(view);
        }
    }
    private void applyView(View view) {
        applyView(view, getPrimaryColor());
    }

    private void applyView(View view, int primaryColor) {
        if (view == null){
            return;
        }
        try {
            // ShapeButton is colored through its shape drawable, using the given primaryColor.
            if (isShapeView(view)) {
                applyShapeView(view, primaryColor);
            } else {
                // The order of the instanceof checks matters. ExtendedFloatingActionButton is a
                // MaterialButton subclass, and CheckBox and MaterialButton are TextView
                // subclasses, so the more specific cases must come first or they would receive the
                // TextView or button treatment.
                ColorStateList colorStateList = ColorStateList.valueOf(primaryColor);
                if (view instanceof BottomNavigationView) {
                    BottomNavigationView bottomNavigationView = (BottomNavigationView) view;
                    bottomNavigationView.setItemTextColor(colorStateList);
                    bottomNavigationView.setItemIconTintList(colorStateList);
                } else if (view instanceof ExtendedFloatingActionButton) {
                    view.setBackgroundTintList(colorStateList);
                } else if (view instanceof FloatingActionButton) {
                    view.setBackgroundTintList(colorStateList);
                } else if (view instanceof MaterialButton) { // 继承关系:MaterialButton->AppCompatButton
                    MaterialButton materialButton = (MaterialButton) view;
                    // For a MaterialButton, the stroke, text and ripple all take the primary
                    // color. The background is left as it is.
                    materialButton.setStrokeColor(colorStateList);
                    materialButton.setTextColor(primaryColor);
                    materialButton.setRippleColor(colorStateList);
                } else if (view instanceof CheckBox) {// 继承关系:MaterialCheckBox->AppCompatCheckBox
                    CheckBox checkBox = (CheckBox) view;
                    checkBox.setButtonTintList(colorStateList);
                    checkBox.setTextColor(primaryColor);
                } else if (view instanceof TextView) {// 继承关系:MaterialTextView->AppCompatTextView
                    ((TextView) view).setTextColor(primaryColor);
                } else if (view instanceof ImageView) {// 继承关系:ShapeableImageView->AppCompatImageView
                    ImageView imageView = (ImageView) view;
                    imageView.setImageTintList(colorStateList);
                } else {
                    // Any other view type falls through to a plain background tint.
                    view.setBackgroundTintList(colorStateList);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only ShapeButton counts as a shape view. Other views of the same library go through the tint
     * branches.
     */
    private boolean isShapeView(View view) {
        if (view instanceof ShapeButton) {
            return true;
        } else {
            return false;
        }
    }

    private void applyShapeView(View view, int primaryColor) {
        if (view == null){
            return;
        }
        try {
            if (view instanceof ShapeButton) {
                ShapeButton button = (ShapeButton) view;
                // The solid color is set on the button's shape builder, and intoBackground
                // rebuilds the drawable and sets it as the view's background.
                button.getShapeDrawableBuilder().setSolidColor(primaryColor).intoBackground();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * A screen implements this and is styled through addApplyStyle and setStyle.
     */
    public interface ApplyStyle{
        /**
         * 设置普通样式
         */
        void applyNormalStyle();

        /**
         * 设置新春样式
         */
        void applyNewSpringStyle();

        /**
         * 是否应用主题
         */
        boolean isApplyTheme();

        /**
         * 用于标记是哪个window，只是为了打印区分，没其他作用
         */
        String applyThemeWindowTag();
    }
}
