/*
 * Holds one fatwa's id, type, mufti name, question and answer. Each setter returns the same
 * object, so a record can be filled in one chained expression, and print fits into that chain by
 * logging and returning itself. isSame is the BaseSearch match test: a fatwa matches when the key
 * occurs in its normalized question or answer.
 */
package com.talrivio.almoslim.likoulimoslim;

import android.util.Log;

import com.talrivio.almoslim.likoulimoslim.boukhari.BaseSearch;
import com.talrivio.almoslim.likoulimoslim.other.ContentUtil;

/**
 * A Fatwa information for each position in the list
 */
public class Fatwa implements BaseSearch {
    //Fatwa Information, we need to pass for each fatwa Item.
    private int fatwaId;
    private String fatwyType;
    private String moftyName;
    private String question;
    private String answer;

    /**
     * Getters and setters
     */
    public int getFatwaId() {
        return fatwaId;
    }

    /**
     * Returning this lets calls chain, for example new
     * Fatwa().setFatwaId(3).setQuestion(q).setAnswer(a).
     */
    public Fatwa setFatwaId(int fatwaId) {
        this.fatwaId = fatwaId;
        return this;
    }

    public String getFatwyType() {
        return fatwyType;
    }

    public Fatwa setFatwyType(String fatwyType) {
        this.fatwyType = fatwyType;
        return this;
    }

    public String getMoftyName() {
        return moftyName;
    }

    public Fatwa setMoftyName(String moftyName) {
        this.moftyName = moftyName;
        return this;
    }


    public String getQuestion() {
        return question;
    }

    public Fatwa setQuestion(String question) {
        this.question = question;
        return this;
    }

    public String getAnswer() {
        return answer;
    }

    public Fatwa setAnswer(String answer) {
        this.answer = answer;
        return this;
    }

    /**
     * Logs at info level under the given tag, with title prefixed to toString, and returns this so
     * it can sit in a setter chain.
     */
    public Fatwa print(String tag, String title) {

        Log.i(tag, title + this.toString());

        return this;
    }
    @Override
    public String toString() {
        // String fields are wrapped in single quotes, and null fields print as null.
        return "Fatwa{" +
                "fatwaId=" + fatwaId +
                ", fatwyType='" + fatwyType + '\'' +
                ", moftyName='" + moftyName + '\'' +
                ", question='" + question + '\'' +
                ", answer='" + answer + '\'' +
                '}';
    }

    @Override
    public boolean isSame(String key) {
        // Only the fatwa's text is normalized, not the key, so a key is found only if it is
        // already in the normalized form. A key found in either the question or the answer is a
        // match.
        return ContentUtil.normalize(question).contains(key) || ContentUtil.normalize(answer).contains(key);
    }
}
