package androidx.databinding;

/**
 * The mapper DataBindingUtil creates by name: it joins this app's mapper, which brings in the
 * library's own through collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
	DataBinderMapperImpl() {
		addMapper(new app.databinding.DataBinderMapperImpl());
	}
}
