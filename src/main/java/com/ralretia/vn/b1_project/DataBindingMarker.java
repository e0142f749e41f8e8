/*
 * Empty class whose only content is the data binding BindingBuildInfo annotation.
 */
package com.ralretia.vn.b1_project;

@androidx.databinding.BindingBuildInfo
public class DataBindingMarker {
}
