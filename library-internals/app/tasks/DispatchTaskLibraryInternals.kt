package app.tasks

import adapters.SharedCallback
import androidx.work.impl.background.systemalarm.ConstraintProxy.BatteryChargingProxy
import androidx.work.impl.background.systemalarm.ConstraintProxy.BatteryNotLowProxy
import androidx.work.impl.background.systemalarm.ConstraintProxy.NetworkStateProxy
import androidx.work.impl.background.systemalarm.ConstraintProxy.StorageNotLowProxy
import androidx.work.impl.background.systemalarm.ConstraintProxyUpdateReceiver
import asyncwork.AsyncWork
import billing.BillingClientCommunicator
import billing.ConsumeTask
import billingparams.ConsumeRequest
import callbacks.CallbackRunnable
import com.welritia.mindioffline.Callback
import engine.EngineSocket
import engineparser.EnginePacket
import feedback.FeedbackActivity
import app.quest2.QuestHelper
import listeners.ResponseListener
import ondevice.RemoteServiceBridge
import pending.PendingWork
import socketthread.EventLoop
import workprocessing.WorkProcessor
import workprocessing.WorkToken
import workutils.ComponentToggler

/**
 * Lines of DispatchTask that belong to libraries' private internals (their types are not served here,
 * so they cannot compile). They are kept here, out of the build (see README), so that DispatchTask
 * itself compiles; each part stands where the marker "part N" stands in DispatchTask.
 */
private class DispatchTaskLibraryInternals {
    fun part1() {
                val callback = QuestHelper(this, 12)
                (payload as PendingWork).addListener(callback)
    }
    fun part2() {
                val listener = ResponseListener(this, 10)
                (payload as PendingWork).addListener(listener)
    }
    fun part3() {
                val callback = SharedCallback(this, 14)
                (payload as AsyncWork).addListener(callback)
    }
    fun part4() {
                val callback = com.facebook.internal.g_2(this, 10)
                (payload as AsyncWork).addListener(callback)
    }
    fun part5() {
                val callback = QuestHelper(this, 15)
                (payload as FeedbackActivity).addListener(callback)
    }
    fun part6() {
                val listener = ResponseListener(this, 12)
                (payload as FeedbackActivity).addListener(listener)
    }
}
