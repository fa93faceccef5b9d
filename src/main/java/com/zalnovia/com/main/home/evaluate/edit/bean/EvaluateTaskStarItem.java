/*
 * Holds a star or overall rating: an integer score, positive and negative tag sets, and the
 * selected tags. The adapter shows positive tags for scores of 4 and above, negative tags
 * otherwise, and a label only for scores 1 to 5.
 */
package com.zalnovia.com.main.home.evaluate.edit.bean;

import java.util.ArrayList;
import java.util.List;

public class EvaluateTaskStarItem extends EvaluateTaskItem {

    /**
     * Set to 0 by the factory, meaning unrated.
     */
    private int mScore;
    private List<String> mPositiveTags;
    private List<String> mNegativeTags;
    /**
     * Starts empty rather than null, while both tag sets stay null unless the JSON supplies them.
     */
    private List<String> mSelectedTags = new ArrayList<>();

    public int getScore() {
        return mScore;
    }

    public void setScore(int score) {
        mScore = score;
    }

    public List<String> getPositiveTags() {
        return mPositiveTags;
    }

    public void setPositiveTags(List<String> positiveTags) {
        mPositiveTags = positiveTags;
    }

    public List<String> getNegativeTags() {
        return mNegativeTags;
    }

    public void setNegativeTags(List<String> negativeTags) {
        mNegativeTags = negativeTags;
    }

    public List<String> getSelectedTags() {
        return mSelectedTags;
    }

    public void setSelectedTags(List<String> selectedTags) {
        mSelectedTags = selectedTags;
    }
}
