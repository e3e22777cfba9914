package com.torrelia.care.event;

/**
 * EventBus event for a new SD-card event notice. The poster sets the device id as nickname, the
 * channel as age and the day as email; subscribers read the device id as getName and the day as
 * getNote.
 */
public class RecordInfo {
    private String nickname;
    private int age;
    private String email;

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getName() {
        return nickname;
    }

    public String getNote() {
        return email;
    }
}
