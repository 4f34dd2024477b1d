/*
 * One invite reward tier read from JSON: id, a finished flag, a score, an award amount and a
 * draw-ticket count. getItemId turns the int id into the string key used for cache lists.
 */
package com.ralrelio.xiaodupi.model.photo;

import android.content.Context;

import com.ralrelio.component.base.model.IModel;
import com.ralrelio.component.base.model.base.CacheListObject;

import org.json.JSONObject;

public class InviteAward extends IModel implements CacheListObject {
    private int award;
    private int drawTicket;
    private int id;
    private boolean isFinish;
    private int score;

    public InviteAward(Context context, JSONObject object) {
        super(context, object);
        this.id = object.optInt("id");
        // is_finish equal to 1 gives true. Any other value, including a missing key (read as 0),
        // gives false.
        boolean finished = true;
        if (object.optInt("is_finish") != 1) {
            finished = false;
        }
        this.isFinish = finished;
        this.score = object.optInt("score");
        this.award = object.optInt("award");
        this.drawTicket = object.optInt("draw_ticket");
    }

    public int getAward() {
        return this.award;
    }

    public int getDrawTicket() {
        return this.drawTicket;
    }

    public int getId() {
        return this.id;
    }

    @Override
    public String getItemId() {
        // Example: id 7 gives "7". A missing id was read as 0, which gives "0".
        return "" + this.id;
    }

    public int getScore() {
        return this.score;
    }

    public boolean isFinish() {
        return this.isFinish;
    }

    public void setAward(int award) {
        this.award = award;
    }

    public void setDrawTicket(int drawTicket) {
        this.drawTicket = drawTicket;
    }

    public void setFinish(boolean isFinish) {
        this.isFinish = isFinish;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setScore(int score) {
        this.score = score;
    }
}
