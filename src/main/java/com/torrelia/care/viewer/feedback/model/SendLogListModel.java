/*
 * Holds one row of a log-sending list for Android data binding: the getters for logId, detail,
 * time, name, selected, sending and checked are @Bindable, and each matching setter stores the
 * value and then calls notifyPropertyChanged with its own fixed integer id so bound views refresh.
 * The path and index fields have plain accessors and send no change notice. Two rows count as the
 * same row when their logId values match, whatever their other fields hold.
 */
package com.torrelia.care.viewer.feedback.model;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import java.util.Objects;

public class SendLogListModel extends BaseObservable {

    private String detail;

    private String logId;

    private String path;

    private int index;

    private boolean selected;

    private boolean sending;

    private boolean checked;

    private String time;

    private String name;


    @Bindable
    public String getLogId() {
        return logId;
    }

    @Bindable
    public String getDetail() {
        return detail;
    }

    @Bindable
    public String getTime() {
        return time;
    }

    /**
     * Compares only logId through Objects.equals, so two rows with equal ids, or both with a null
     * id, are equal even if detail, time or the flags differ.
     */
    @Override
    public boolean equals(Object obj) {
        SendLogListModel model = (SendLogListModel) obj;
        return Objects.equals(logId, model.getLogId());
    }

    public String getPath() {
        return path;
    }

    public int getIndex() {
        return index;
    }

    @Bindable
    public boolean isSelected() {
        return selected;
    }

    /**
     * Built from logId alone, matching equals, so rows with the same id fall into the same hash
     * bucket.
     */
    @Override
    public int hashCode() {
        return logId.hashCode();
    }

    @Bindable
    public boolean isSending() {
        return sending;
    }

    @Bindable
    public boolean isChecked() {
        return checked;
    }

    public void setLogId(String logId) {
        this.logId = logId;
        notifyPropertyChanged(14);
    }

    public void setDetail(String detail) {
        this.detail = detail;
        notifyPropertyChanged(18);
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
        notifyPropertyChanged(19);
    }

    public void setSending(boolean sending) {
        this.sending = sending;
        notifyPropertyChanged(20);
    }

    public void setTime(String time) {
        this.time = time;
        notifyPropertyChanged(23);
    }

    public void setName(String name) {
        this.name = name;
        notifyPropertyChanged(29);
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        notifyPropertyChanged(37);
    }

    /**
     * Unlike the bound setters, this one and setIndex notify nothing, so a view bound to path or
     * index will not refresh when they change.
     */
    public void setPath(String path) {
        this.path = path;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    @Bindable
    public String getName() {
        return name;
    }
}
