package com.ralretia.vn.b1_project

import com.airbnb.epoxy.ModelCollector

/**
 * Every builder below follows one pattern: it makes a fresh model, runs the block on it, then adds
 * it. Set the id and all attributes inside the block, because Epoxy rejects a model that changes
 * after it has been added to the controller.
 */
fun ModelCollector.itemAppsBinding(modelInitializer: ItemAppsBindingModelBuilder.() -> Unit){
    val model = ItemAppsBindingModel_()
    model.modelInitializer()
    add(model)
}

fun ModelCollector.itemBranchTiviBinding(modelInitializer: ItemBranchTiviBindingModelBuilder.() -> Unit){
    val model = ItemBranchTiviBindingModel_()
    model.modelInitializer()
    add(model)
}
fun ModelCollector.itemDontFindTiviBinding(modelInitializer: ItemDontFindTiviBindingModelBuilder.() -> Unit){
    val model = ItemDontFindTiviBindingModel_()
    model.modelInitializer()
    add(model)
}
fun ModelCollector.findTiviItem(modelInitializer: FindTiviItemModelBuilder.() -> Unit){
    val model = FindTiviItemModel_()
    model.modelInitializer()
    add(model)
}

fun ModelCollector.keyItem(modelInitializer: KeyItemModelBuilder.() -> Unit){
    val model = KeyItemModel_()
    model.modelInitializer()
    add(model)
}
fun ModelCollector.settingsItem(modelInitializer: SettingsItemModelBuilder.() -> Unit){
    val model = SettingsItemModel_()
    model.modelInitializer()
    add(model)
}
fun ModelCollector.itemFlag(modelInitializer: ItemFlagModelBuilder.() -> Unit){
    val model = ItemFlagModel_()
    model.modelInitializer()
    add(model)
}
fun ModelCollector.onboardingNative(modelInitializer: OnboardingNativeModelBuilder.() -> Unit){
    val model = OnboardingNativeModel_()
    model.modelInitializer()
    add(model)
}
fun ModelCollector.itemProblem(modelInitializer: ItemProblemModelBuilder.() -> Unit){
    val model = ItemProblemModel_()
    model.modelInitializer()
    add(model)
}
/**
 * The name is taken as it stands from ItemModel_.
 */
fun ModelCollector.item(modelInitializer: ItemModelBuilder.() -> Unit){
    val model = ItemModel_()
    model.modelInitializer()
    add(model)
}
fun ModelCollector.itemSelectDevice(modelInitializer: ItemSelectDeviceModelBuilder.() -> Unit){
    val model = ItemSelectDeviceModel_()
    model.modelInitializer()
    add(model)
}
