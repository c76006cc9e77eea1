/*
 * Holds one comic's stepped progress data: the comic id, the timing strings offline_time and
 * end_time, the flags start_end_flag and is_all_finish, the current step in online_step and the
 * steps in step_list. OnlineStepBean and StepListBean declare the same six fields but share no
 * supertype. Code that treats the current step as a list entry must therefore copy the fields
 * across or match on assist_id. Every value is a string, so prices and times must be parsed before
 * any comparison.
 */
package com.lanrerio.comic.data.entity;

import java.util.List;

/**
 * 漫画助力 返回数据
 */
public class ComicHelpBean {

    private String id;
    private String cartoon_id;
    private String offline_time;
    private String end_time;
    private String start_end_flag;
    private String is_all_finish;
    private OnlineStepBean online_step;
    /**
     * total_price_reach sits at the top level, while each step carries its own price_reach and
     * total_price. Nothing here keeps the top-level value consistent with the steps.
     */
    private String total_price_reach;
    /**
     * Null until setStep_list is called. The class neither orders the steps nor checks that
     * online_step appears among them.
     */
    private List<StepListBean> step_list;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCartoon_id() {
        return cartoon_id;
    }

    public void setCartoon_id(String cartoon_id) {
        this.cartoon_id = cartoon_id;
    }

    public String getOffline_time() {
        return offline_time;
    }

    public void setOffline_time(String offline_time) {
        this.offline_time = offline_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getStart_end_flag() {
        return start_end_flag;
    }

    public void setStart_end_flag(String start_end_flag) {
        this.start_end_flag = start_end_flag;
    }

    public String getIs_all_finish() {
        return is_all_finish;
    }

    public void setIs_all_finish(String is_all_finish) {
        this.is_all_finish = is_all_finish;
    }

    public OnlineStepBean getOnline_step() {
        return online_step;
    }

    public void setOnline_step(OnlineStepBean online_step) {
        this.online_step = online_step;
    }

    public String getTotal_price_reach() {
        return total_price_reach;
    }

    public void setTotal_price_reach(String total_price_reach) {
        this.total_price_reach = total_price_reach;
    }

    public List<StepListBean> getStep_list() {
        return step_list;
    }

    public void setStep_list(List<StepListBean> step_list) {
        this.step_list = step_list;
    }

    /**
     * The current step, held apart from the list. assist_id is the only key these two step types
     * offer for matching it against step_list entries.
     */
    public static class OnlineStepBean {

        private String assist_id;
        private String title;
        /**
         * total_price and price_reach are text, so any ratio between them needs parsing first. For
         * example, Double.parseDouble("30") over Double.parseDouble("120") gives 0.25, while a
         * null or non-numeric value throws.
         */
        private String total_price;
        private String remind_content;
        private String finish_status;
        private String price_reach;

        public String getAssist_id() {
            return assist_id;
        }

        public void setAssist_id(String assist_id) {
            this.assist_id = assist_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTotal_price() {
            return total_price;
        }

        public void setTotal_price(String total_price) {
            this.total_price = total_price;
        }

        public String getRemind_content() {
            return remind_content;
        }

        public void setRemind_content(String remind_content) {
            this.remind_content = remind_content;
        }

        public String getFinish_status() {
            return finish_status;
        }

        public void setFinish_status(String finish_status) {
            this.finish_status = finish_status;
        }

        public String getPrice_reach() {
            return price_reach;
        }

        public void setPrice_reach(String price_reach) {
            this.price_reach = price_reach;
        }
    }

    /**
     * One entry of step_list, with the same fields as OnlineStepBean. If either type gains or
     * loses a field, the other must change to match.
     */
    public static class StepListBean {

        private String assist_id;
        private String title;
        private String total_price;
        private String remind_content;
        private String finish_status;
        private String price_reach;

        public String getAssist_id() {
            return assist_id;
        }

        public void setAssist_id(String assist_id) {
            this.assist_id = assist_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTotal_price() {
            return total_price;
        }

        public void setTotal_price(String total_price) {
            this.total_price = total_price;
        }

        public String getRemind_content() {
            return remind_content;
        }

        public void setRemind_content(String remind_content) {
            this.remind_content = remind_content;
        }

        public String getFinish_status() {
            return finish_status;
        }

        public void setFinish_status(String finish_status) {
            this.finish_status = finish_status;
        }

        public String getPrice_reach() {
            return price_reach;
        }

        public void setPrice_reach(String price_reach) {
            this.price_reach = price_reach;
        }
    }
}
