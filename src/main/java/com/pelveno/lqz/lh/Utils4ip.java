/*
 * Converts an IPv4 address held in an int, lowest byte first, into an InetAddress.
 */
package com.pelveno.lqz.lh;

import java.net.InetAddress;
import java.net.UnknownHostException;

public class Utils4ip {

    /**
     * WifiManager 返回的 int 地址（低字节在前）转为 InetAddress
     */
    public static InetAddress intToInet(int ip) {
        // For example, 0x0101A8C0 gives the bytes C0 A8 01 01, which is 192.168.1.1.
        byte[] bytes = {(byte) ip, (byte) (ip >> 8), (byte) (ip >> 16), (byte) (ip >> 24)};
        try {
            return InetAddress.getByAddress(bytes);
        } catch (UnknownHostException e) {
            // getByAddress fails only on a bad array length, which four bytes never are.
            throw new IllegalArgumentException(e);
        }
    }
}
