package com.caldanor.urbancredit_jinzhong.model.bean;

/**
 * Reply of the update platform's upgrade/get; nothing reads a member.
 */
public class VersionBaseModel {
}
