package com.huawei.android.tips.common.jsbridge.bean;

import com.google.gson.JsonObject;

/**
 * Description：The class to record the operation function of the JS call front end
 */
public class UserAction {
    private String action;
    private String type;
    private String id;
    /**
     * The args object is a mutable Gson JsonObject held by reference. Edits made through getArgs
     * change this action's state.
     */
    private JsonObject args;
    /**
     * The callback index is text, like the index strings in JsCall and DocumentExceptionInfo.
     */
    private String callbackIndex;

    /**
     * Instantiates a new User action.
     *
     * @param action        the action
     * @param type          the type
     * @param id            the id
     * @param args          the args
     * @param callbackIndex the callback index
     */
    public UserAction(String action, String type, String id, JsonObject args, String callbackIndex) {
        // All five values are stored without checks, and any of them may be null.
        this.action = action;
        this.type = type;
        this.id = id;
        this.args = args;
        this.callbackIndex = callbackIndex;
    }

    /**
     * Gets action.
     *
     * @return the action
     */
    public String getAction() {
        return action;
    }

    /**
     * Gets args.
     *
     * @return the args
     */
    public JsonObject getArgs() {
        return args;
    }

    /**
     * Gets callback index.
     *
     * @return the callback index
     */
    public String getCallbackIndex() {
        return callbackIndex;
    }

    /**
     * Gets id.
     *
     * @return the id
     */
    public String getId() {
        return id;
    }

    /**
     * Gets type.
     *
     * @return the type
     */
    public String getType() {
        return type;
    }

    /**
     * Sets action.
     *
     * @param action the action
     */
    public void setAction(String action) {
        this.action = action;
    }

    /**
     * Sets args.
     *
     * @param args the args
     */
    public void setArgs(JsonObject args) {
        this.args = args;
    }

    /**
     * Sets callback index.
     *
     * @param callbackIndex the callback index
     */
    public void setCallbackIndex(String callbackIndex) {
        this.callbackIndex = callbackIndex;
    }

    /**
     * Sets id.
     *
     * @param id the id
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * Sets type.
     *
     * @param type the type
     */
    public void setType(String type) {
        this.type = type;
    }

    /**
     * Types of page elements a user action can refer to.
     */
    public enum ElementType {
        /**
         * Button element type.
         */
        BUTTON,
        /**
         * Video element type.
         */
        VIDEO,
        /**
         * Img element type.
         */
        IMG,
        /**
         * Input element type.
         */
        INPUT,
    }

    @Override
    public String toString() {
        // The text is built through the getters. A null field prints as null, and args prints as
        // its JSON text.
        return new StringBuilder("UserAction(action=").append(getAction()).append(", type=").append(getType())
            .append(", id=").append(getId()).append(", args=").append(getArgs())
            .append(", callbackIndex=").append(getCallbackIndex())
            .append(")").toString();
    }
}
