/*
 * Holds one eagerly created instance whose status check ignores its argument.
 */
package com.pelveno.lqz.db.dao.login;

/**
 * 本账号其他设备（手机、电脑）的在线状态。设备上线由聊天服务器通知，聊天服务器不在本程序中，
 * 所以没有设备在线。
 */
public class MachineDao {
    /**
     * Created when the class loads, so getInstance needs no locking.
     */
    private static final MachineDao INSTANCE = new MachineDao();

    public static MachineDao getInstance() {
        return INSTANCE;
    }

    public boolean getMachineOnLineStatus(String machineId) {
        return false;
    }
}
