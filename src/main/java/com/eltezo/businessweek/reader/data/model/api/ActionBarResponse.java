package com.eltezo.businessweek.reader.data.model.api;

import com.eltezo.businessweek.reader.utils.CommonUtil;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Action bar config sent by the page (setActionBar). type 1 play, 2 search, 3 hide status bar,
 * 4 status bar only, anything else general. behavior 0 keeps the bar fixed. String getters never
 * return null, and the button lists start empty when the config leaves them out.
 */
public class ActionBarResponse {

    private int type;
    private String title;
    private String backgroundColor;
    private int behavior;
    private List<ButtonBean> leftButton = new ArrayList<>();
    private List<ButtonBean> rightButton = new ArrayList<>();

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return CommonUtil.checkValue(title);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBackgroundColor() {
        return CommonUtil.checkValue(backgroundColor);
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public int getBehavior() {
        return behavior;
    }

    public void setBehavior(int behavior) {
        this.behavior = behavior;
    }

    public List<ButtonBean> getLeftButton() {
        return leftButton;
    }

    public void setLeftButton(List<ButtonBean> leftButton) {
        this.leftButton = leftButton;
    }

    public List<ButtonBean> getRightButton() {
        return rightButton;
    }

    public void setRightButton(List<ButtonBean> rightButton) {
        this.rightButton = rightButton;
    }

    /**
     * One bar button. action 0 runs the native event, 1 calls event as JS, 2 opens event as a
     * link. Also serves as the comparator that orders buttons by ascending order.
     */
    public static class ButtonBean implements Comparator<ButtonBean> {
        private int order;
        private String icon;
        private String name;
        private String event;
        private int action;
        private String msg;

        @Override
        public int compare(ButtonBean o1, ButtonBean o2) {
            return Integer.compare(o1.getOrder(), o2.getOrder());
        }

        public int getOrder() {
            return order;
        }

        public void setOrder(int order) {
            this.order = order;
        }

        public String getIcon() {
            return CommonUtil.checkValue(icon);
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getName() {
            return CommonUtil.checkValue(name);
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getEvent() {
            return CommonUtil.checkValue(event);
        }

        public void setEvent(String event) {
            this.event = event;
        }

        public int getAction() {
            return action;
        }

        public void setAction(int action) {
            this.action = action;
        }

        public String getMsg() {
            return CommonUtil.checkValue(msg);
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }
    }
}
