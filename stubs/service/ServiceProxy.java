package service;

import binder.BaseProxy;

/** Stand-in for the Play services service proxy named in PurchaseHandler.accept; no screen reaches it. */
public abstract class ServiceProxy extends BaseProxy {
}
