package com.torrelia.care.event;

/**
 * EventBus event for a new cloud event notice. The poster sets the notice's device id as
 * nickname, its channel as age and its day as email. It is the new-event notify that the message
 * list and the device list wait for as EventNotifyEvent.
 */
public class ProfileInfo extends EventNotifyEvent {
    private String nickname;
    private int age;
    private String email;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
