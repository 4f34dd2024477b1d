/*
 * Builds a weather record from a JSON object by reading content and particle fields from its
 * nested "other_info" object, and the weather text plus minimum and maximum temperatures from
 * "weather_info". The particle type string is then mapped to a ParticleStyle value, which
 * getParticleStyle exposes. Temperatures stay strings exactly as read.
 */
package com.ralrelio.xiaodupi.model.weather;

import android.content.Context;

import com.ralrelio.component.base.model.IModel;

import org.json.JSONObject;

/**
 * 天气类
 */
public class Weather extends IModel {
    private String content;
    private String maxTmp;
    private String minTmp;
    private ParticleStyle particleStyle;
    private String particleType;
    private String particleUrl;
    private String particleXml;
    private String weather;

    public enum ParticleStyle {
        NORMAL,
        FINE,
        WIND,
        RAIN,
        SNOW,
        CLOUD,
        CUSTOM;

        /**
         * Maps a lowercase type name to its style with case-sensitive matching, so any unlisted
         * value such as "Rain" stays NORMAL. A null type throws NullPointerException, because a
         * switch on a null String does.
         */
        public static ParticleStyle getStyle(String type) {
            // Starting at NORMAL makes it the fallback for the default branch.
            ParticleStyle particleStyle = NORMAL;
            switch (type) {
                case "custom":
                    particleStyle = CUSTOM;
                    break;
                case "fine":
                    particleStyle = FINE;
                    break;
                case "rain":
                    particleStyle = RAIN;
                    break;
                case "snow":
                    particleStyle = SNOW;
                    break;
                case "wind":
                    particleStyle = WIND;
                    break;
                case "cloud":
                    particleStyle = CLOUD;
                    break;
                default:
                    break;
            }
            return particleStyle;
        }
    }

    public Weather(Context context, JSONObject object) {
        super(context, object);
        // Content and the three particle fields all come from the nested "other_info" object, not
        // the top level.
        JSONObject otherInfo = optJSONObject(object, "other_info");
        this.content = optString(otherInfo, "content");
        this.particleXml = optString(otherInfo, "particle_xml");
        this.particleType = optString(otherInfo, "particle_type");
        this.particleUrl = optString(otherInfo, "particle_url");
        // Weather text and temperature bounds come from the separate "weather_info" object.
        JSONObject weatherInfo = optJSONObject(object, "weather_info");
        this.weather = optString(weatherInfo, "weather");
        this.minTmp = optString(weatherInfo, "min_tmp");
        this.maxTmp = optString(weatherInfo, "max_tmp");
        // Runs last so it uses the particleType just read; the style is stored once, and a later
        // setparticleType call leaves it unchanged.
        this.particleStyle = ParticleStyle.getStyle(this.particleType);
    }

    public String getContent() {
        return this.content;
    }

    public String getMaxTmp() {
        return this.maxTmp;
    }

    public String getMinTmp() {
        return this.minTmp;
    }

    /**
     * Returns the style fixed at construction, e.g. particle_type "snow" gives SNOW and "hail"
     * gives NORMAL.
     */
    public ParticleStyle getParticleStyle() {
        return this.particleStyle;
    }

    public String getWeather() {
        return this.weather;
    }

    public String getparticleType() {
        return this.particleType;
    }

    public String getparticleUrl() {
        return this.particleUrl;
    }

    public String getparticleXml() {
        return this.particleXml;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setMaxTmp(String maxTmp) {
        this.maxTmp = maxTmp;
    }

    public void setMinTmp(String minTmp) {
        this.minTmp = minTmp;
    }

    public void setWeather(String weather) {
        this.weather = weather;
    }

    public void setparticleType(String particleType) {
        this.particleType = particleType;
    }

    public void setparticleUrl(String particleUrl) {
        this.particleUrl = particleUrl;
    }

    public void setparticleXml(String particleXml) {
        this.particleXml = particleXml;
    }
}
