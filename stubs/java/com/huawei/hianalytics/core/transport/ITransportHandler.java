// Stand-in: the HiAnalytics framework's transport, here only its TLS protocol choice.
package com.huawei.hianalytics.core.transport;

public interface ITransportHandler {
    enum Protocols {
        TLS1_2,
        TLS1_3
    }
}
