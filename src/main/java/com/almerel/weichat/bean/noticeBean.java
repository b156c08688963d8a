/*
 * Models the recipients a notice can go to. DataBean holds three lists: departments, roles and
 * user groups. All three element types extend NamedBean and add nothing, so each entry is an id
 * and a name, while the separate types keep the lists apart.
 */
package com.almerel.weichat.bean;

import java.util.List;

/**
 * 通知的接收对象：部门、角色、用户组（id 和名称）
 */
public class noticeBean {

    public static class DataBean {
        /**
         * Each list is null until its setter runs, and each getter returns the stored list itself.
         */
        private List<DeptBean> dept;
        private List<RoleBean> role;
        private List<GroupBean> group;

        public List<DeptBean> getDept() {
            return dept;
        }

        public void setDept(List<DeptBean> dept) {
            this.dept = dept;
        }

        public List<RoleBean> getRole() {
            return role;
        }

        public void setRole(List<RoleBean> role) {
            this.role = role;
        }

        public List<GroupBean> getGroup() {
            return group;
        }

        public void setGroup(List<GroupBean> group) {
            this.group = group;
        }

        public static class DeptBean extends NamedBean {
        }

        public static class RoleBean extends NamedBean {
        }

        public static class GroupBean extends NamedBean {
        }
    }

    public static class NamedBean {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
