/*
 * Getter/setter bean for a banner notice response: an exist flag, paging info and a list of result
 * lines. Each result line has a nickname and a text. Field names are the snake_case keys
 * themselves, so field-name mapping fills them without annotations.
 */
package com.ralrelio.xiaodupi.model.photo;

import java.util.List;

public class BannerNoticeBean {

    private int exist;
    private PageInfoBean page_info;
    private List<ResultBean> result;

    public int getExist() {
        return exist;
    }

    public PageInfoBean getPage_info() {
        return page_info;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public void setExist(int exist) {
        this.exist = exist;
    }

    public void setPage_info(PageInfoBean page_info) {
        this.page_info = page_info;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * Paging state of the response. is_finish and search_id are kept as raw ints, with no boolean
     * conversion.
     */
    public static class PageInfoBean {
        private int is_finish;
        private int search_id;

        public int getIs_finish() {
            return is_finish;
        }

        public int getSearch_id() {
            return search_id;
        }

        public void setIs_finish(int is_finish) {
            this.is_finish = is_finish;
        }

        public void setSearch_id(int search_id) {
            this.search_id = search_id;
        }
    }

    /**
     * One notice line: who it belongs to (nickname) and what it says (text).
     */
    public static class ResultBean {
        private String nickname;
        private String text;

        public String getNickname() {
            return nickname;
        }

        public String getText() {
            return text;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setText(String text) {
            this.text = text;
        }
    }
}
