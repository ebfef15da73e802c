/*
 * One member of the user's lower team as listed by MySubTeamListPresenter, holding a nickname and
 * a created_at string.
 */
package com.velritia.rrdcustomize.account.model;

/**
 * 下级团队成员
 */
public class SubTeam {

    private String nickname;
    private String created_at;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }
}
