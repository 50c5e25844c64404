/*
 * Mutable data holder for one experience item; it starts empty through the Lombok no-argument
 * constructor and is filled through the generated setters.
 */
package com.huawei.android.tips.subject.viewmodel.model;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * Model of subject experience item.
 */
@NoArgsConstructor
@Getter
@Setter
@ToString
public class SubjectExperienceItemModel {
    private String itemTitle;

    private String itemIcon;

    private String intentNum;

    private String forwardIntent;

    private String actionName;
}
