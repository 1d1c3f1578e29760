package datasource;

import com.bitmovin.player.core.network.b_2;

public abstract class DataSourceHolder {

    public static final b_2 httpsFallbackSource = new b_2();
}
