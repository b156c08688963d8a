// Stand-in for the Sangfor VPN SDK: the kind of an authentication step.
package com.sangfor.sdk.base;

/**
 * Has no constants here, unlike the SDK's enum.
 */
public enum SFAuthType {
}
