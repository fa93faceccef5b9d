package com.zalnovia.com.main.home.evaluate.edit.bean;

/**
 * Single-line or multiline text field; also the base of the option fields, whose chosen options
 * are kept as text here.
 */
public class EvaluateTaskTextItem extends EvaluateTaskItem {

    /**
     * Null until set; for option fields it holds the chosen options as text.
     */
    private String mContent;

    public String getContent() {
        return mContent;
    }

    public void setContent(String content) {
        mContent = content;
    }
}
