/*
 * A loading dialog with an optional message that can change at any time. Text from the constructor
 * or from setContent is kept in content, and onCreate shows it once the view exists. Later
 * setContent calls write straight to the view.
 */
package com.ralnefen.racechina.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.ralnefen.racechina.R;

public class MyLoadingDialog extends Dialog {

    private String content;
    private TextView tv_content;

    public MyLoadingDialog(Context context, int themeId) {
        super(context, themeId);
    }

    public MyLoadingDialog(Context context, int themeId,String text) {
        super(context, themeId);
        this.content=text;
    }

    /**
     * 设置文本
     * @param text
     */
    public void setContent(String text) {
        this.content = text;
        // Before onCreate tv_content is still null, so the text is only stored and onCreate shows
        // it later.
        if(tv_content!=null){
            tv_content.setText(content);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading);
        this.setCanceledOnTouchOutside(false);//点击空白处不消失
        tv_content = (TextView) findViewById(R.id.tv_dialog_loading);
        // This check runs only at creation. setContent afterwards writes any value, even an empty
        // one.
        if (!TextUtils.isEmpty(content)) {
            tv_content.setText(content);
        }
    }
}
