/*
 * Stands in for androidx.databinding's runtime (androidx.databinding:databinding-runtime, not served):
 * the DataBinderMapperImpl that the data-binding compiler writes into the app, which joins the
 * mapper of every module.
 */
package androidx.databinding;

/**
 * The project's module mappers, by name, so that a mapper which the build leaves out is skipped;
 * each one brings the mappers it depends on. The app's own (appinclude) comes first.
 */
class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        // Unlike the DataBinderMapperImpl that the data-binding compiler writes, which adds the
        // app module's mapper as an instance and reaches the other modules through its
        // collectDependencies, every mapper here is a class name, so none loads before the first
        // lookup.
        addMapper("com.mc.cpyr.appinclude.DataBinderMapperImpl");
        addMapper("com.mc.cpyr.guide.DataBinderMapperImpl");
        addMapper("com.mc.cpyr.lib_common.DataBinderMapperImpl");
        addMapper("com.mc.cpyr.lib_coremodel.DataBinderMapperImpl");
        addMapper("com.mc.cpyr.lib_opensource.DataBinderMapperImpl");
        addMapper("com.mc.cpyr.module_lottery.DataBinderMapperImpl");
        addMapper("com.mc.cpyr.module_phrase.DataBinderMapperImpl");
        addMapper("com.tz.dln.h5play.DataBinderMapperImpl");
        addMapper("com.tz.gg.appproxy.DataBinderMapperImpl");
        addMapper("com.tz.gg.kits.DataBinderMapperImpl");
        addMapper("com.tz.gg.pipe.DataBinderMapperImpl");
        addMapper("com.tz.gg.zz.nfs.DataBinderMapperImpl");
        addMapper("app.lifecycle2.DataBinderMapperImpl");
        addMapper("app.news.DataBinderMapperImpl");
        addMapper("com.vellafen.vest.green31wifi.DataBinderMapperImpl");
        addMapper("com.vellafen.peldenia.DataBinderMapperImpl");
        addMapper("app.wifi.DataBinderMapperImpl");
        addMapper("com.vellafen.peldenia.ui.scenes.model.DataBinderMapperImpl");
        addMapper("app.scenes.lib.DataBinderMapperImpl");
        addMapper("com.lib.scenes.DataBinderMapperImpl");
        addMapper("app.core.wifi.home.DataBinderMapperImpl");
        addMapper("app.album.guide.DataBinderMapperImpl");
        // after the mappers that serve their layouts under the built bindings (their root-tag checks differ)
        addMapper("com.vellafen.gallery.DataBinderMapperImpl");
        addMapper("com.vellafen.moduleclean.DataBinderMapperImpl");
        addMapper("com.vellafen.module.cleanup.DataBinderMapperImpl");
        addMapper("com.vellafen.module.wifi.DataBinderMapperImpl");
        addMapper("app.weather.ui.DataBinderMapperImpl");
        addMapper("com.vellafen.module.quavilor.DataBinderMapperImpl");
        addMapper("app.mine.DataBinderMapperImpl");
    }
}
