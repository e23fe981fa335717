/*
 * A TextView whose three constructors each end by calling init, so the view gets the icon font
 * whether it is created in code or inflated from XML, with or without a default style.
 */
package com.ralnefen.racechina.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.ralnefen.racechina.util.FontUtil;

/**
 * A TextView that always draws with the typeface from FontUtil.getIconFont, applied by every
 * constructor through init.
 */
public class RaceTextView extends TextView {
    
        public RaceTextView(Context context) {
                super(context);
                init(context);
                            }
    
        public RaceTextView(Context context, AttributeSet attrs, int defStyle){
                super(context, attrs, defStyle);
                init(context);
            }
    
        public RaceTextView(Context context, AttributeSet attrs) {
                super(context, attrs);
                init(context);
                           }
    
        /**
         * Public, so callers can run it again to re-apply the font. Any later setTypeface call on
         * the view replaces it.
         */
        public void  init(Context c){
                //获取Typeface
                Typeface iconfont = FontUtil.getIconFont(c);
                //设置字体
                setTypeface(iconfont);
            }
    }
