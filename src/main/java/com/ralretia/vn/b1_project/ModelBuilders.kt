/*
 * Kotlin builder-style extensions on Epoxy's ModelCollector for the app's list rows. Each function
 * creates a new model and runs the caller's lambda on it as receiver. It then adds the finished
 * model to the collector. Rows appear in the order the calls are made inside a build block.
 */
package com.ralretia.vn.b1_project

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.itemAppsBinding(modelInitializer: ItemAppsBindingModelBuilder.() -> Unit){
    val model = ItemAppsBindingModel()
    // The lambda configures the model before add. Epoxy expects a model, including its id, to be
    // fully set by the time it is added.
    model.modelInitializer()
    add(model)
}

fun ModelCollector.itemBranchTiviBinding(modelInitializer: ItemBindingModelBuilder.() -> Unit){
    val model = ItemBranchTiviBindingModel()
    model.modelInitializer()
    add(model)
}
/**
 * The lambda's receiver here is the model class itself rather than a builder interface, so it can
 * reach any of the model's public members.
 */
fun ModelCollector.itemDontFindTivi(modelInitializer: ItemDontFindTiviBindingModel.() -> Unit){
    val model = ItemDontFindTiviBindingModel()
    model.modelInitializer()
    add(model)
}
fun ModelCollector.itemFindTivi(modelInitializer: FindTiviItemModel.() -> Unit){
    val model = FindTiviItemModel()
    model.modelInitializer()
    add(model)
}

fun ModelCollector.keyItem(modelInitializer: KeyItemModelBuilder.() -> Unit){
    val model = KeyItemModel()
    model.modelInitializer()
    add(model)
}
fun ModelCollector.settingsItem(modelInitializer: SettingsItemModelBuilder.() -> Unit){
    val model = SettingsItemModel()
    model.modelInitializer()
    add(model)
}
/**
 * Builds the same SettingsItemModel type as settingsItem, so flag rows share that model's layout
 * and binding.
 */
fun ModelCollector.itemFlag(modelInitializer: SettingsItemModelBuilder.() -> Unit){
    val model = SettingsItemModel()
    model.modelInitializer()
    add(model)
}
fun ModelCollector.onboardingNative(modelInitializer: OnboardingNativeModelBuilder.() -> Unit){
    val model = ItemOnboardingNativeModel()
    model.modelInitializer()
    add(model)
}
fun ModelCollector.itemProblem(modelInitializer: ItemProblemModelBuilder.() -> Unit){
    val model = ItemProblemModel()
    model.modelInitializer()
    add(model)
}
fun ModelCollector.itemSearchingTivi(modelInitializer: ItemModelBuilder.() -> Unit){
    val model = ItemModel()
    model.modelInitializer()
    add(model)
}
fun ModelCollector.itemSelectDevice(modelInitializer: ItemSelectDeviceModel.() -> Unit){
    val model = ItemSelectDeviceModel()
    model.modelInitializer()
    add(model)
}
